/*
 * Exposes a FirstProvider and a SecondProvider through two getters.
 */
package unnamed;

public interface ProviderPair {
    FirstProvider getFirst();

    SecondProvider getSecond();
}
