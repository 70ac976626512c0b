/*
 * Consumer that writes the rtb string into a target Bundle, and nests the adapter initialization
 * status bundle only when that bundle is not empty.
 */
package unnamed;

import android.os.Bundle;

public final class MediationStatusBundleWriter implements ValueConsumer {
    public final String rtb;
    public final Bundle initializationStatus;

    public MediationStatusBundleWriter(String rtb, Bundle initializationStatus) {
        this.rtb = rtb;
        this.initializationStatus = initializationStatus;
    }

    @Override
    public final void accept(Object target) {
        // The target must be a Bundle; any other object fails the cast with a ClassCastException.
        Bundle bundle = (Bundle) target;
        bundle.putString("rtb", this.rtb);
        if (!this.initializationStatus.isEmpty()) {
            bundle.putBundle("adapter_initialization_status", this.initializationStatus);
        }
    }
}
