/*
 * Runs a reflected static method on the context and copies up to three integer results into the
 * dispatcher's stats. The primary and secondary stats are set to -1 first, so a failing invoke
 * leaves them at -1.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ProcessStatsTask extends BaseRequest {
    public ProcessStatsTask(final Session session, String label, String tag, Channel channel, final int slot, final int extra) {
        super(session, "61r5RjlUpp0Sx9otiMiZNQFewfAHPXct4XNb20i2Qy085lteyha1wknNg1lweS6E", "BxAc+RrzW8YpHfGdAWo5SGd4FS13Vvs2iVudlamNI2j=", channel, slot, 5);
    }
    
    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        this.dispatcher.setPrimaryStat(-1L);
        this.dispatcher.setSecondaryStat(-1L);
        // The returned array must hold at least three entries, since index 2 is read below.
        int[] values = (int[]) this.reflectMethod.invoke((Object)null, this.contextProvider.getContext());
        // The writes are grouped under the dispatcher's lock, so other code that locks the
        // dispatcher sees the values of one run together.
        synchronized (this.dispatcher) {
            this.dispatcher.setPrimaryStat(values[0]);
            this.dispatcher.setSecondaryStat(values[1]);
            // Integer.MIN_VALUE marks a missing third value.
            if (values[2] != Integer.MIN_VALUE) {
                this.dispatcher.setTertiaryStat(values[2]);
            }
        }
    }
}
