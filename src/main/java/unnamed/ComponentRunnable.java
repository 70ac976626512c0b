/*
 * Captures a ServiceOwner and ComponentName at construction; when run, reads the owner's provider
 * field at that moment and passes it with the name to ComponentRegistry.notifyComponent.
 */
package unnamed;

import android.content.ComponentName;

public final class ComponentRunnable implements Runnable {
    public final ServiceOwner owner;
    public final ComponentName componentName;

    public ComponentRunnable(ServiceOwner serviceOwner, ComponentName componentName) {
        this.owner = serviceOwner;
        this.componentName = componentName;
    }

    @Override
    public final void run() {
        ComponentRegistry.notifyComponent(this.owner.provider, this.componentName);
    }
}
