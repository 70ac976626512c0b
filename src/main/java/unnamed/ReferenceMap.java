/*
 * Lazily creates one AtomicReference per string key and returns that same reference on every later
 * call with the key.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceMap {
   public final Map cache;

   public ReferenceMap() {
      this.cache = new HashMap();
   }

   public final AtomicReference getOrCreateReference(String key) {
      // Holding the lock across the check and the insert stops two threads from creating different
      // references for one key.
      synchronized (this) {
         if (!this.cache.containsKey(key)) {
            this.cache.put(key, new AtomicReference());
         }

         return (AtomicReference)this.cache.get(key);
      }
   }
}
