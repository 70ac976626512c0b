/*
 * Wraps a ReleaseCallback so its onLoaderReleased call can be scheduled on any executor.
 */
package unnamed;

/**
 * Runnable which executes the release.
 */
public final class ReleaseRunnable implements Runnable {
  public final ReleaseCallback target;

  public ReleaseRunnable(ReleaseCallback target) {
    this.target = target;
  }

  @Override
  public final void run() {
    target.onLoaderReleased();
  }
}
