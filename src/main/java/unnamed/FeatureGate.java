/*
 * Singleton provider of a FlagValue; the static isEnabled reads the flag through INSTANCE, whose
 * provider is built once as ProviderFactory.memoize over ofInstance of a new ProviderImpl.
 */
package unnamed;

public final class FeatureGate implements Provider2 {
  public static final FeatureGate INSTANCE = new FeatureGate();
  
  public final Provider2 provider;
  
  public FeatureGate() {
    this.provider = ProviderFactory.memoize(ProviderFactory.ofInstance(new ProviderImpl()));
  }
  
  public static boolean isEnabled() {
    return INSTANCE.get().isEnabled();
  }
  
  @Override
  public final FlagValue get() {
    // The cast assumes the wrapped provider yields a FlagValue; anything else throws
    // ClassCastException.
    return (FlagValue)this.provider.get();
  }
}
