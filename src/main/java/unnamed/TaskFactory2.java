package unnamed;

/**
 * Builds a TaskHandle from a task number and a tag for logging.
 */
public interface TaskFactory2 {
    TaskHandle create(int taskNumber, String logTag);
}
