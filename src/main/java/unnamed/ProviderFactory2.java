/*
 * Builds a SessionBundle from three providers. On every create call it fetches the owner, the set
 * and the session once each, in that order.
 */
package unnamed;

import java.util.Set;

public final class ProviderFactory2 implements Factory {
  public final Provider3 ownerProvider;
  public final Provider3 setProvider;
  public final Provider3 sessionProvider;

  public ProviderFactory2(final Provider3 ownerProvider, final Provider3 setProvider, final Provider3 sessionProvider) {
    this.ownerProvider = ownerProvider;
    this.setProvider = setProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public final Object create() {
    OwnerComponent owner = (OwnerComponent) this.ownerProvider.get();
    // setProvider is read through ListBuilder2, whose get returns the Set directly, so that
    // provider must be a ListBuilder2 or the cast throws.
    Set set = ((ListBuilder2) this.setProvider).get();
    SessionComponent session = (SessionComponent) this.sessionProvider.get();
    return new SessionBundle(owner, set, session);
  }
}
