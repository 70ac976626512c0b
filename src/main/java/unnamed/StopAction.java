/*
 * Shared consumer that releases each value it is given; a value that is not Releasable throws
 * ClassCastException.
 */
package unnamed;

public final class StopAction implements ValueConsumer {
  public static final StopAction INSTANCE = new StopAction();
  
  @Override
  public final void accept(Object value) {
    ((Releasable)value).release();
  }
}
