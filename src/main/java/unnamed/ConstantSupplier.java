/*
 * Stateless singleton supplier whose get returns ConnectionHolder.create() on each call.
 */
package unnamed;

public final class ConstantSupplier implements ValueSupplier {
   public static final ConstantSupplier INSTANCE = new ConstantSupplier();

   @Override
   public final Object get() {
      return ConnectionHolder.create();
   }
}
