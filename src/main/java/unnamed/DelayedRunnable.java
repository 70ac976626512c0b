/*
 * Captures an owner and a delay, so that a later run calls handleDelay on that owner with that
 * delay.
 */
package unnamed;

public final class DelayedRunnable implements Runnable {
  public final TaskOwner owner;
  public final long delayMillis;

  public DelayedRunnable(TaskOwner owner, long delayMillis) {
    this.owner = owner;
    this.delayMillis = delayMillis;
}

  @Override
  public final void run() {
      this.owner.handleDelay(this.delayMillis);
  }
}
