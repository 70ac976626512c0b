/*
 * Provider that ignores the held session state and returns the empty set; the not-null check on
 * that set cannot fail.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptySetSupplier implements ValueProvider {
   public final SessionState builder;

   public EmptySetSupplier(SessionState builder) {
      this.builder = builder;
   }

   @Override
   public final Object provide() {
      Set emptySet = Collections.emptySet();
      Checks.checkNotNull(emptySet);
      return emptySet;
   }
}
