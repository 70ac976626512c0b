/*
 * Casts the given object to an Android Context and returns what FirebaseCommonRegistrar.qm gives
 * for it.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

public final class ComponentNameFactory implements VersionComponents.Extractor
{
    @Override
    public final String getComponentName(final Object o) {
        return FirebaseCommonRegistrar.qm((Context)o);
    }
}
