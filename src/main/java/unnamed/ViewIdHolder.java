/*
 * Holds a single integer resource identifier, assigned once in a static initializer.
 */
package unnamed;

public abstract class ViewIdHolder {
   public static final int VIEW_ID;

   static {
      VIEW_ID = 2131362330;
   }
}
