/*
 * Abstract base whose constructor ignores its params; subclasses report whether they are usable.
 */
package unnamed;

public abstract class ImplementationBase {
    public ImplementationBase(ImplementationParams params) {
    }

    public abstract boolean isUsable();
}
