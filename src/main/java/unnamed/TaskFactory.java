/*
 * Static factory that returns a new ComponentProvider on every create call.
 */
package unnamed;

public abstract class TaskFactory {
  public static ComponentProvider create() {
    return new ComponentProvider();
  }
}
