/*
 * Single-method callback for an object that runs one action on demand.
 */
package unnamed;

public interface ActionOwner {
    void performAction();
}
