/*
 * Abstract type that adds no members of its own to RequestBase.
 */
package unnamed;

public abstract class BaseSession extends RequestBase {}
