/*
 * Pairs a Java class with a module name and rejects null for either. Equality, hashing and the
 * text form depend only on the class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleClassReference implements JClassContainer {

    public final Class jClass;
    public final String moduleName;

    public ModuleClassReference(Class jClass, String moduleName) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    public Class getJClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object obj) {
        // moduleName is ignored, so two references to one class under different module names are
        // equal.
        return (obj instanceof ModuleClassReference) && Intrinsics.areEqual(getJClass(), ((ModuleClassReference) obj).getJClass());
    }

    @Override
    public int hashCode() {
        return getJClass().hashCode();
    }

    @Override
    public String toString() {
        // Appends a fixed note to the class's own text.
        return getJClass().toString() + " (Kotlin reflection is not available)";
    }
}
