package unnamed;

/**
 * Creates a TaskHandle from a task number and a log tag.
 */
public interface TaskHandleFactory {
    TaskHandle create(int taskNumber, String logTag);
}
