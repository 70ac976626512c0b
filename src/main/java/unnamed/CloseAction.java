/*
 * Singleton consumer that closes each value it receives; every value must be a ClosableResource.
 */
package unnamed;

public final class CloseAction implements ValueConsumer {
  public static final CloseAction INSTANCE;

  @Override
  public final void accept(final Object resource) {
    ((ClosableResource) resource).close();
  }

  static {
      INSTANCE = new CloseAction();
   }
}
