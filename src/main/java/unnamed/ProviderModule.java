/*
 * Factory that asks a ValueModule for its value on each get and rejects null through NullChecks
 * with a fixed message. provideChecked works without an instance, and create is the same as
 * calling the constructor.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProviderModule implements Factory
{
    public final ValueModule module;
    
    public ProviderModule(final ValueModule module) {
        this.module = module;
    }
    
    public static ProviderModule create(final ValueModule module) {
        return new ProviderModule(module);
    }
    
    public static ProvidedValue provideChecked(final ValueModule module) {
        return (ProvidedValue)NullChecks.checkNotNull(module.provideValue(), "Cannot return null from a non-@Nullable @Provides method");
    }
    
    @Override
    public ProvidedValue get() {
        return provideChecked(this.module);
    }
}
