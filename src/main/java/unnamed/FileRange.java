package unnamed;

/**
 * Value holder; start and end are stored as given, with no check that start <= end.
 */
public final class FileRange {
    public final int type;
    public final TrackFormat format;
    public final long start;
    public final long end;

    // Only the type, format, start and end are kept; the other arguments are ignored.
    public FileRange(int kind, int type, TrackFormat format, int flags, Object tag, long start, long end) {
        this.type = type;
        this.format = format;
        this.start = start;
        this.end = end;
    }
}
