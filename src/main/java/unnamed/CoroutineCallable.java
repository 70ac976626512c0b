/*
 * Adapts a ValueLoader to Callable, returning whatever its load produces on each call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CoroutineCallable implements Callable {
   public final ValueLoader loader;

   @Override
   public final Object call() {
      return this.loader.load();
   }

   public CoroutineCallable(ValueLoader loader) {
      this.loader = loader;
   }
}
