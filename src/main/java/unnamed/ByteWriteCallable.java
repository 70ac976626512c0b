/*
 * Waits for a session's pending task to finish, then merges that session's cached bytes into a
 * shared builder while holding the builder's lock. The callable always returns null, and bytes
 * that fail to parse are dropped without any error reaching the caller.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgpy;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class ByteWriteCallable implements Callable {
   public final Session taskSource;
   public final PayloadBuilder writer;

   public ByteWriteCallable(Session taskSource, PayloadBuilder writer) {
      this.taskSource = taskSource;
      this.writer = writer;
   }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
      // Blocking on the pending task first means the cached bytes read below reflect its
      // completion; a failure in that task propagates as ExecutionException.
      if (this.taskSource.getPendingTask() != null) {
         this.taskSource.getPendingTask().get();
      }

      ByteSequence bytes = this.taskSource.getCachedBytes();
      if (bytes != null) {
         try {
            // Locking on the builder serializes merges from callables that share the same builder.
            synchronized (this.writer) {
               MessageBuilder builder = this.writer;
               byte[] data = bytes.toByteArray();
               ExtensionLookup extensions = ExtensionLookup.empty();
               builder.mergeFrom(data, 0, data.length, extensions);
            }
         } catch (zzgpy | NullPointerException e) {
            // Data that cannot be merged is ignored.
         }
      }

      return null;
   }
}
