/*
 * Runs loads on a single background thread and tracks one current task and one fatal error.
 * startLoading creates a LoadTask bound to the calling thread's Looper and starts it at once.
 * maybeThrowError raises the stored fatal error, or else defers to the current task. release
 * cancels any task, queues the release callback on the executor and shuts the executor down. The
 * static accessors expose currentTask, fatalError and the executor to other classes.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

public final class Loader {
   /**
    * All four preset actions share the delay value Long.MIN_VALUE + 1 and differ only in their
    * first argument, 0 to 3. createRetryAction builds the 0 or 1 kind with a delay the caller
    * chooses.
    */
   public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2, -9223372036854775807L, null);
   public static final LoadErrorAction DONT_RETRY_FATAL = new LoadErrorAction(3, -9223372036854775807L, null);
   public static final LoadErrorAction RETRY = new LoadErrorAction(0, -9223372036854775807L, null);
   public static final LoadErrorAction RETRY_RESET_ERROR_COUNT = new LoadErrorAction(1, -9223372036854775807L, null);
   /**
    * Having one worker thread means work submitted to it runs in submission order.
    */
   public final ExecutorService executor = Util.newSingleThreadExecutor("ExoPlayer:Loader:ProgressiveMediaPeriod");
   public IOException fatalError;
   public LoadTask currentTask;

   // The executor's thread name is fixed; the argument is not used.
   public Loader(String name) {
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original exception propagates unchanged while no
      // throws clause is needed. The declared return type lets callers write throw
      // rethrowUnchecked(...).
      throw (T) thrown;
   }

   public static LoadErrorAction createRetryAction(boolean resetErrorCount, long retryDelayMillis) {
      return new LoadErrorAction(resetErrorCount ? 1 : 0, retryDelayMillis, null);
   }

   public boolean hasFatalError() {
      return this.fatalError != null;
   }

   public boolean isLoading() {
      return this.currentTask != null;
   }

   public static void setFatalError(Loader loader, IOException error) {
      loader.fatalError = error;
   }

   public static LoadTask getCurrentTask(Loader loader) {
      return loader.currentTask;
   }

   public static void setCurrentTask(Loader loader, LoadTask task) {
      loader.currentTask = task;
   }

   public static ExecutorService getExecutor(Loader loader) {
      return loader.executor;
   }

   public void cancelLoading() {
      LoadTask task = this.currentTask;
      // Calling this when no task is in progress fails the null check.
      Assertions.checkNotNull(task);
      task.cancel(false);
   }

   public void clearFatalError() {
      this.fatalError = null;
   }

   public void maybeThrowError(int minRetryCount) {
      try {
         IOException error = this.fatalError;
         if (error != null) {
            // A stored fatal error takes priority over any error from the current task.
            throw error;
         }
         LoadTask task = this.currentTask;
         if (task != null) {
            task.maybeThrowError(minRetryCount);
         }
      } catch (Throwable thrown) {
         // Catching Throwable lets a checked IOException from either source leave this method
         // without being declared.
         throw rethrowUnchecked(thrown);
      }
   }

   public void release(ReleaseCallback callback) {
      LoadTask task = this.currentTask;
      if (task != null) {
         task.cancel(true);
      }

      // The callback is queued before shutdown, and shutdown still runs work already submitted, so
      // the callback runs after earlier queued work.
      this.executor.execute(new ReleaseRunnable(callback));
      this.executor.shutdown();
   }

   public long startLoading(Loadable loadable, LoadCallback callback, int defaultMinRetryCount) {
      // Must be called on a thread with a Looper; otherwise myLooper returns null and the check
      // fails.
      Looper looper = Looper.myLooper();
      Assertions.checkNotNull(looper);
      // Starting a new load clears any earlier fatal error.
      this.fatalError = null;
      long startTimeMs = SystemClock.elapsedRealtime();
      (new LoadTask(this, looper, loadable, callback, defaultMinRetryCount, startTimeMs)).start(0L);
      // The returned value is the elapsedRealtime in milliseconds at which the task was started,
      // with zero delay.
      return startTimeMs;
   }
}
