/*
 * Supplies a ProvidedSource on demand through its single get method.
 */
package unnamed;

public interface ProvidedSourceProvider {
    ProvidedSource get();
}
