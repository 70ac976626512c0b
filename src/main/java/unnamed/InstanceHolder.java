/*
 * Holds one SharedInstance created at class initialization and returns it.
 */
package unnamed;

public abstract class InstanceHolder {
    public static final SharedInstance INSTANCE = new SharedInstance();

    public static SharedInstance getInstance() {
        return INSTANCE;
    }
}
