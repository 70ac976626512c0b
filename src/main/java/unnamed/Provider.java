/*
 * Single-method interface that supplies a ProvidedComponent on request.
 */
package unnamed;

public interface Provider {
    ProvidedComponent provide();
}
