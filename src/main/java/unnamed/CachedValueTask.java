/*
 * Fetches a Long by invoking the static method in the inherited targetMethod and passes it to the
 * shared result. All instances share one static cached value, so the method runs once per process
 * after the first non-null return.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class CachedValueTask extends ReflectionTask {
    public static volatile Long cachedValue;
    public static final Object lock = new Object();

    public CachedValueTask(HandlerListener listener, String cl, String p, TaskResult result, int index, int id) {
        super(listener, "iZXNXN9xUbn1GVaYCV3sL1wKWUe/HGVr+Kc3Vh94EyUz5Y8L5QIgpXYgDdLj2Tdj", "bBmsyCj4vQqoPhkiTKWAfAhlVNxJgrtws7pZHadifrc=", result, index, 44);
    }

    @Override
    public final void fetchValue() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking: the volatile field lets the unlocked check see a published
        // value, and the recheck under the lock stops concurrent first callers from invoking
        // twice. A null return leaves the cache empty, so the next call invokes again.
        if (cachedValue == null) {
            synchronized (lock) {
                if (cachedValue == null) {
                    cachedValue = (Long) targetMethod.invoke(null);
                }
            }
        }
        // Updates to the result are serialized on the result object itself.
        synchronized (this.result) {
            this.result.Sync(cachedValue);
        }
    }
}
