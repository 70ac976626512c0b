/*
 * Shared consumer that releases each value it receives; any value that is not a ReleasableHandle
 * makes the cast throw.
 */
package unnamed;

public final class ResourceReleaser implements ValueConsumer {
  public static final ResourceReleaser INSTANCE = new ResourceReleaser();
  
  @Override
  public final void accept(Object resource) {
    ((ReleasableHandle) resource).release();
  }
}
