package unnamed;

/**
 * Runnable which executes the release.
 */
public final class ReleaseRunnable implements Runnable {
  public final Releasable target;

  public ReleaseRunnable(Releasable target) {
    this.target = target;
  }

  @Override
  public final void run() {
    // Runs on whichever thread invokes this Runnable.
    Releasable.release(target);
  }
}
