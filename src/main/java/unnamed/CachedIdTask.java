/*
 * A request whose fetchId computes one Long through the inherited reflective method and then
 * stores that value into the inherited holder on every call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class CachedIdTask extends BaseRequest {

    public static volatile Long cachedId;
    public static final Object lock = new Object();

    public CachedIdTask(Session session, String cmdMain, String cmdSub, Channel channel, int priority, int cmdFlags) {
        super(session, "pFqkMlhSSaQ2eu0bhmIAWpk2TrQlPQpWFME4RoGI1ncpKXXKi44CuFe8cYNKvx1r", "fb4RfRPH8i6UMTr3vsTCh6yrCjGt+BqX3fmtAvLDWd5=", channel, priority, 0x21);
    }

    @Override
    public final void fetchId() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking: the volatile read skips the lock once a value exists, and the
        // second check under the lock stops two threads from both invoking the method. A null
        // result leaves cachedId null, so the next call tries again.
        if (cachedId == null) {
            synchronized (lock) {
                if (cachedId == null)
                    cachedId = (Long) method.invoke(null);
            }
        }

        // The store happens on every call under the holder's monitor, even when the value was
        // already cached.
        synchronized (holder) {
            holder.store(cachedId);
        }
    }
}
