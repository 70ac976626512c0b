/*
 * Class with no fields or methods; it holds no state or behavior.
 */
package unnamed;

public class BoundTask {}
