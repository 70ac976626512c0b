/*
 * Marker interface with no methods; implementers gain only the type.
 */
package unnamed;

public interface AsyncResult {}
