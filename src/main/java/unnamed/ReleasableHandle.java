/*
 * Interface with one no-argument release method, separate from Releasable.
 */
package unnamed;

public interface ReleasableHandle {
    void release();
}
