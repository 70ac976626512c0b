package unnamed;

import java.util.Map;

/**
 * A map field that may be frozen: a frozen one is copied before it is written to.
 */
public interface FieldMap extends Map {
    boolean isMutable();

    FieldMap mutableCopy();

    void mergeFrom(FieldMap other);
}
