/*
 * Holds one eagerly created Singleton and returns it from getInstance.
 */
package unnamed;

public abstract class SingletonHolder {

    public static final Singleton INSTANCE = new Singleton();

    public static Singleton getInstance() {
        return INSTANCE;
    }

}
