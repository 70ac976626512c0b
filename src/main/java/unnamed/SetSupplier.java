/*
 * Each get builds a fresh ListenerSet from the source's list; the source must be a ListBuilder2
 * for the cast to succeed.
 */
package unnamed;

public final class SetSupplier implements Factory {
   public final Provider3 source;

   public SetSupplier(Provider3 source) {
      this.source = source;
   }

   @Override
   public final Object get() {
      return new ListenerSet(((ListBuilder2)this.source).build());
   }
}
