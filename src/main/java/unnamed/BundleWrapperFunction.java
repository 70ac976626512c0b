/*
 * Transformer that wraps each incoming Bundle in a new BundleWrapper; non-Bundle input fails the
 * cast.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWrapperFunction implements Transformer {
    public static final BundleWrapperFunction INSTANCE = new BundleWrapperFunction();

    @Override
    public final Object apply(Object bundle) {
        return new BundleWrapper((Bundle) bundle);
    }
}
