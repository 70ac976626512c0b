/*
 * Declares one method with no arguments that returns a WorkerTask.
 */
package unnamed;

public interface WorkerTaskModule {
    WorkerTask provideTask();
}
