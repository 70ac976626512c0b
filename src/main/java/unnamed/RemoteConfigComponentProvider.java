/*
 * Creates a component by passing its stored holder and the requesting container to
 * RemoteConfigRegistrar.Jh and returning the result.
 */
package unnamed;

import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RemoteConfigComponentProvider implements ComponentCreator {
    public final ComponentHolder holder;

    public RemoteConfigComponentProvider(ComponentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object create(ComponentRequest container) {
        return RemoteConfigRegistrar.Jh(this.holder, container);
    }
}
