/*
 * Declares one callback that receives a delay in milliseconds as a long.
 */
package unnamed;

public interface TaskOwner {
    void handleDelay(long delayMillis);
}
