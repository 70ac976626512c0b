/*
 * Abstract class with no members, so it adds nothing to subclasses.
 */
package unnamed;

public abstract class RequestBase {}
