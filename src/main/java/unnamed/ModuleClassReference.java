package unnamed;

public final class ModuleClassReference implements JClassContainer {

    public final Class jClass;
    public final String moduleName;

    public ModuleClassReference(Class jClass, String moduleName) {
        RuntimeChecks.checkNotNullParameter(jClass, "jClass");
        RuntimeChecks.checkNotNullParameter(moduleName, "moduleName");
        this.jClass = jClass;
        this.moduleName = moduleName;
    }

    @Override
    public Class getJClass() {
        return this.jClass;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ModuleClassReference) && RuntimeChecks.areEqual(getJClass(), ((ModuleClassReference) obj).getJClass());
    }

    @Override
    public int hashCode() {
        return getJClass().hashCode();
    }

    @Override
    public String toString() {
        return getJClass().toString() + " (Kotlin reflection is not available)";
    }
}
