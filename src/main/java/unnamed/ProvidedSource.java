/*
 * Interface with no methods, used here only as a type.
 */
package unnamed;

public interface ProvidedSource {}
