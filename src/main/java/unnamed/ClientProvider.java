/*
 * Factory whose get builds a new ConfigClient on every call, reading context, executor and
 * Settings from its three providers at that moment; the casts throw ClassCastException if a
 * provider yields another type.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ClientProvider implements Factory {
    public final Provider contextProvider;
    public final Provider executorProvider;
    public final Provider configProvider;

    @Override // unnamed.Factory
    public final Object get() {
        return new ConfigClient((Context) this.contextProvider.get(), (Executor) this.executorProvider.get(), (Settings) this.configProvider.get());
    }

    public ClientProvider(Provider contextProvider, Provider executorProvider, Provider configProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }
}
