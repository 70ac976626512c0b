/*
 * Interface for objects that can return a raw Class object.
 */
package unnamed;

public interface JClassContainer {
    Class getJClass();
}
