/*
 * Callback interface with a single run method that takes no arguments and returns nothing.
 */
package unnamed;

public interface Runnable2 {
  void run();
}
