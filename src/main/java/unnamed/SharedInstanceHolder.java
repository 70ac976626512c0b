/*
 * Holds one SharedInstance created at class load and returns that same object on every call.
 */
package unnamed;

public abstract class SharedInstanceHolder {
   public static final SharedInstance INSTANCE = new SharedInstance();

   public static SharedInstance getInstance() {
      return INSTANCE;
   }
}
