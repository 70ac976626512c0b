/*
 * Marker interface with no methods; implementers gain only the shared type.
 */
package unnamed;

public interface CallbackBinder {}
