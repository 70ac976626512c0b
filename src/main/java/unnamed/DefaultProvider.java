/*
 * Shared singleton supplier that returns the flag default value narrowed to int and boxed.
 */
package unnamed;

import java.util.List;

public final class DefaultProvider implements ValueSupplier {
   public static final DefaultProvider INSTANCE = new DefaultProvider();

   @Override
   public final Object get() {
      List flags = FlagRegistry.flags;
      return (int) FlagDefaults.getDefaultValue();
   }
}
