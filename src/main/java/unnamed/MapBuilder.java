/*
 * Collects key-value pairs in one flat array, with the key at index 2i and the value at 2i+1, and
 * hands them to RegularFrozenMap.create on build. Capacity is grown before each write. build
 * throws the deferred error if one is set before or during creation.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class MapBuilder
{
    public Object[] entries;
    public int size;
    public DeferredError deferredError;
    
    public MapBuilder() {
        this(4);
    }
    
    public MapBuilder(final int initialCapacity) {
        // Two slots per entry, so the default capacity of 4 gives an 8-slot array.
        this.entries = new Object[initialCapacity + initialCapacity];
        this.size = 0;
    }
    
    public final MapBuilder put(final Object o, final Object o2) {
        // Capacity is ensured before the null check, so a rejected entry may still grow the array
        // but never changes size.
        this.ensureCapacity(this.size + 1);
        EntryChecks.checkEntryNotNull(o, o2);
        final Object[] entries = this.entries;
        final int size = this.size;
        entries[size + size] = o;
        entries[size + size + 1] = o2;
        this.size = size + 1;
        return this;
    }
    
    public final MapBuilder putAll(final Iterable iterable) {
        if (iterable instanceof Collection) {
            // A Collection pre-sizes once; any other iterable grows as each put needs it.
            this.ensureCapacity(this.size + ((Collection)iterable).size());
        }
        for (final Map.Entry entry : (Iterable<Map.Entry>) iterable) {
            this.put(entry.getKey(), entry.getValue());
        }
        return this;
    }
    
    public final void ensureCapacity(final int n) {
        final Object[] entries = this.entries;
        final int length = entries.length;
        // n counts entries, so n + n slots are needed. Example: with 8 slots and 4 entries, a
        // fifth entry needs 10 slots and triggers a copy.
        if (n + n > length) {
            this.entries = Arrays.copyOf(entries, CapacityMath.expandedCapacity(length, n + n));
        }
    }
    
    public final FrozenMap build() {
        DeferredError error = this.deferredError;
        if (error == null) {
            // create receives this builder and may set deferredError, so the field is read again
            // afterwards.
            final RegularFrozenMap map = RegularFrozenMap.create(this.size, this.entries, this);
            error = this.deferredError;
            if (error == null) {
                return map;
            }
        }
        throw error.toException();
    }
}
