package unnamed;

import java.util.Arrays;

/**
 * Pairs a serialized class with a runtime class as a lookup key. Equality and hash both depend on
 * the two classes, so a swapped pair matches only when both classes are the same. The marker
 * constructor argument is not kept.
 */
public final class SerializationKey {
    public final Class serializedClass;
    public final Class runtimeClass;

    public SerializationKey(Class serializedClass, Class runtimeClass, SerializationKeyMarker marker) {
        this.serializedClass = serializedClass;
        this.runtimeClass = runtimeClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SerializationKey)) {
            return false;
        }
        SerializationKey serializationKey = (SerializationKey) obj;
        return serializationKey.serializedClass.equals(this.serializedClass) && serializationKey.runtimeClass.equals(this.runtimeClass);
    }

    @Override
    public final int hashCode() {
        // The hash takes the classes in order, consistent with equals comparing them field by
        // field.
        return Arrays.hashCode(new Object[]{this.serializedClass, this.runtimeClass});
    }

    @Override
    public final String toString() {
        // For example, classes Foo and Bar give "Foo with serialization type: Bar".
        return this.serializedClass.getSimpleName() + " with serialization type: " + this.runtimeClass.getSimpleName();
    }
}
