package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapUtils {
    /**
     * Returns first untouched when second is empty. Otherwise it returns first or a mutable copy
     * with second merged in, so callers must use the result.
     */
    public static final Object merge(Object first, Object second) {
        FieldMap a = (FieldMap) first;
        FieldMap b = (FieldMap) second;
        if (!b.isEmpty()) {
            // Copy before writing when the target cannot be changed in place.
            if (!a.isMutable()) {
                a = a.mutableCopy();
            }

            a.mergeFrom(b);
        }

        return a;
    }

    public static final boolean isNotEmpty(Object a) {
        return !((FieldMap) a).isMutable();
    }

    /**
     * Requires a non-null operation, and returns 0 when the map is empty.
     */
    public static final int checkEmptyMap(int i, Object zeroValue, Object operation) {
        FieldMap map = (FieldMap) zeroValue;
        Objects.requireNonNull(operation);
        if (!map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
        return 0;
    }
}
