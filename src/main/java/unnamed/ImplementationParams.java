/*
 * Empty parameter class passed to ImplementationBase's constructor, which ignores it.
 */
package unnamed;

public class ImplementationParams {}
