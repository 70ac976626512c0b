/*
 * Relays state changes to the owner's current handler, ignoring the isActive flag and doing
 * nothing while no handler is set.
 */
package unnamed;

public final class OwnerSignal implements StateListener {
   public final StateOwner owner;

   public OwnerSignal(StateOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onStateChanged(boolean isActive) {
      StateHandler handler = owner.handler;
      if (handler != null) {
         handler.handleStateChange();
      }

   }
}
