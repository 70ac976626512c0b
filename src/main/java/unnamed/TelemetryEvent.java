/*
 * Lite protocol-buffer message for one telemetry event: integer codes, timestamps, sizes, an
 * optional details message and a list of entry type numbers. Static setters write a field and set
 * its bit in bitField0 to mark it present. Enum-like int setters store the value minus one, and
 * their getters decode through EnumCodes, turning a decoded 0 into 1. dynamicMethod answers
 * LiteMessage's requests for the schema, new instances, builders and the default instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class TelemetryEvent extends LiteMessage implements LiteMessageOrBuilder
{
    /**
     * Presence bits: 0x1 start, 0x2 type code, 0x4 end, 0x8 duration, 0x10 details, 0x20 subtype,
     * 0x40 priority, 0x80 category, 0x100 count, 0x200 source, 0x400 level, 0x800 size. The
     * entries list has no bit.
     */
    private int bitField0;
    private int category;
    private int count;
    private int source;
    private int subtype;
    private int priority;
    private int typeCode;
    private int level;
    private long startTime;
    private long endTime;
    private long duration;
    private long sizeBytes;
    private EventDetails details;
    /**
     * Starts as LiteMessage.emptyIntList() and is swapped for a mutable copy before the first
     * addition.
     */
    private Leveled entries;
    private static final TelemetryEvent DEFAULT_INSTANCE;
    private static final IntConverter messageInfo;
    
    public TelemetryEvent() {
        this.entries = LiteMessage.emptyIntList();
    }
    
    static {
        messageInfo = new EntryTypeConverter();
        // The default instance is registered with LiteMessage; newBuilder and parseFrom both start
        // from it.
        LiteMessage.registerDefaultInstance(TelemetryEvent.class, DEFAULT_INSTANCE = new TelemetryEvent());
    }
    
    public static void setEndTime(final TelemetryEvent telemetryEvent, final long endTime) {
        telemetryEvent.bitField0 |= 0x4;
        telemetryEvent.endTime = endTime;
    }
    
    public static void setDetails(final TelemetryEvent telemetryEvent, final EventDetails details) {
        // getClass() works as a null check, so null details throw before any field changes.
        details.getClass();
        telemetryEvent.details = details;
        telemetryEvent.bitField0 |= 0x10;
    }
    
    public static void addAllEntries(final TelemetryEvent telemetryEvent, final Iterable iterable) {
        final Leveled entries = telemetryEvent.entries;
        // Copy on write: the list is replaced by a mutable copy only when the current one is not
        // mutable.
        if (!entries.isMutable()) {
            telemetryEvent.entries = LiteMessage.mutableCopy(entries);
        }
        final Iterator<EntryType> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            telemetryEvent.entries.applyLevel(iterator.next().getNumber());
        }
    }
    
    public static void setSizeBytes(final TelemetryEvent telemetryEvent, final long sizeBytes) {
        telemetryEvent.bitField0 |= 0x800;
        telemetryEvent.sizeBytes = sizeBytes;
    }
    
    public static void setLevel(final TelemetryEvent telemetryEvent, final EventLevel level) {
        telemetryEvent.level = level.getNumber();
        telemetryEvent.bitField0 |= 0x400;
    }
    
    public static void setTypeCode(final TelemetryEvent telemetryEvent, final int n) {
        // Stores n minus one, so setTypeCode(3) keeps 2. Priority, subtype, category and source
        // use the same offset.
        telemetryEvent.typeCode = n - 1;
        telemetryEvent.bitField0 |= 0x2;
    }
    
    public static TelemetryEventBuilder newBuilder() {
        return (TelemetryEventBuilder)TelemetryEvent.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static void setPriority(final TelemetryEvent telemetryEvent, final int n) {
        telemetryEvent.priority = n - 1;
        telemetryEvent.bitField0 |= 0x40;
    }
    
    public static void setCount(final TelemetryEvent telemetryEvent, final int n) {
        // Count is stored as given, with no offset.
        telemetryEvent.bitField0 |= 256;
        telemetryEvent.count = n;
    }
    
    public static TelemetryEvent getDefaultInstance() {
        return TelemetryEvent.DEFAULT_INSTANCE;
    }
    
    public static void setSubtype(final TelemetryEvent telemetryEvent, final int n) {
        telemetryEvent.subtype = n - 1;
        telemetryEvent.bitField0 |= 0x20;
    }
    
    public static void setCategory(final TelemetryEvent telemetryEvent, final int n) {
        telemetryEvent.category = n - 1;
        telemetryEvent.bitField0 |= 0x80;
    }
    
    public static TelemetryEvent parseFrom(final byte[] array) {
        return (TelemetryEvent)LiteMessage.parseFrom(TelemetryEvent.DEFAULT_INSTANCE, array);
    }
    
    public static void setStartTime(final TelemetryEvent telemetryEvent, final long startTime) {
        telemetryEvent.bitField0 |= 0x1;
        telemetryEvent.startTime = startTime;
    }
    
    public static void setSource(final TelemetryEvent telemetryEvent, final int n) {
        telemetryEvent.source = n - 1;
        telemetryEvent.bitField0 |= 0x200;
    }
    
    public static void setDuration(final TelemetryEvent telemetryEvent, final long duration) {
        telemetryEvent.bitField0 |= 0x8;
        telemetryEvent.duration = duration;
    }
    
    public final int getPriority() {
        final int value = EnumCodes.decode(this.priority);
        // A decoded 0 is returned as 1, so callers never get 0 from this getter or the other
        // enum-like ones.
        if (value == 0) {
            return 1;
        }
        return value;
    }
    
    public final int getCategory() {
        final int value = EnumCodes.decode(this.category);
        if (value == 0) {
            return 1;
        }
        return value;
    }
    
    public final List getEntriesList() {
        // Builds a new FormatTypeList over the stored numbers and the converter on each call.
        return new FormatTypeList(this.entries, TelemetryEvent.messageInfo);
    }
    
    public final long getEndTime() {
        return this.endTime;
    }
    
    public final long getDuration() {
        return this.duration;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // With n - 1: 0 returns byte 1, 2 the schema from newMessageInfo, 3 a new empty event, 4 a
        // builder, and 5 the default instance; 1 and any other value return null.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                return LiteMessage.newMessageInfo(TelemetryEvent.DEFAULT_INSTANCE, "", new Object[] { "", "", "", EnumCodeVerifier.INSTANCE, "", "", "", EntryTypeVerifier.INSTANCE, "", "", EnumCodeVerifier.INSTANCE, "", EnumCodeVerifier.INSTANCE, "", EnumCodeVerifier.INSTANCE, "", "", EnumCodeVerifier.INSTANCE, "", EventLevelVerifier.INSTANCE, "" });
            }
            case 3: {
                return new TelemetryEvent();
            }
            case 4: {
                return new TelemetryEventBuilder(null);
            }
            case 5: {
                return TelemetryEvent.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    public final EventDetails getDetails() {
        final EventDetails details = this.details;
        // Unset details read as EventDetails' default instance, never null.
        return (details == null) ? EventDetails.getDefaultInstance() : details;
    }
    
    public final long getStartTime() {
        return this.startTime;
    }
    
    public final EventLevel getLevel() {
        final EventLevel level = EventLevel.forNumber(this.level);
        // Numbers that EventLevel does not know map to UNSPECIFIED.
        return (level == null) ? EventLevel.UNSPECIFIED : level;
    }
    
    public final int getTypeCode() {
        final int value = EnumCodes.decode(this.typeCode);
        if (value == 0) {
            return 1;
        }
        return value;
    }
    
    public final int getSource() {
        final int value = EnumCodes.decode(this.source);
        if (value == 0) {
            return 1;
        }
        return value;
    }
    
    public final int getSubtype() {
        final int value = EnumCodes.decode(this.subtype);
        if (value == 0) {
            return 1;
        }
        return value;
    }
    
    public final int getCount() {
        return this.count;
    }
}
