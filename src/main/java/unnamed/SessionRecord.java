/*
 * Immutable record of a name, a value, and start and end times as longs, set once in the
 * constructor.
 */
package unnamed;

public final class SessionRecord {
    public final String name;
    public final String value;
    public final long startTime;
    public final long endTime;

    public SessionRecord(String name, String value, long startTime, long endTime) {
        this.name = name;
        this.value = value;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
