/*
 * Static helpers that take FieldMap values typed as Object, for merging maps and checking whether
 * they can be changed.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapUtils {
    /**
     * Returns the target unchanged when the source is empty. Otherwise it merges into the target,
     * or into a mutable copy when the target is immutable, and returns that map. Callers must use
     * the return value, because the original target may be left as it was.
     */
    public static final Object merge(Object first, Object second) {
        FieldMap target = (FieldMap) first;
        FieldMap source = (FieldMap) second;
        if (!source.isEmpty()) {
            // Copy before writing when the target cannot be changed in place.
            if (!target.isMutable()) {
                target = target.mutableCopy();
            }

            target.mergeFrom(source);
        }

        return target;
    }

    public static final boolean isImmutable(Object fieldMap) {
        return !((FieldMap) fieldMap).isMutable();
    }

    public static final int checkEmptyMap(int i, Object fieldMap, Object operation) {
        FieldMap map = (FieldMap) fieldMap;
        // A null operation throws NullPointerException before the map is looked at; an empty map
        // returns 0.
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
