/*
 * Runnable that calls the static notifyUpdating on the held cache manager when run.
 */
package unnamed;

public final class DeferredRunnable implements Runnable {
   public final GameCacheManager owner;

   public DeferredRunnable(GameCacheManager owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      GameCacheManager.notifyUpdating(this.owner);
   }
}
