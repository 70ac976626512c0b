/*
 * Contract of two boolean queries: availability and pending state.
 */
package unnamed;

public interface StatusChecker {
    boolean isAvailable();

    boolean isPending();
}
