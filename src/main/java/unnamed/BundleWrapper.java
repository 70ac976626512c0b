/*
 * Holds one Android Bundle in a final field so it can be passed around.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWrapper {
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }
}
