/*
 * Holds a single integer resource identifier, set once in a static initializer.
 */
package unnamed;

public abstract class LayoutIdHolder {
   public static final int LAYOUT_ID;

   static {
      LAYOUT_ID = 2130969526;
   }
}
