/*
 * Holds two MapUtils instances: a full one built reflectively from the protobuf full-runtime class
 * when it is on the classpath, and a plain lite one. Any loading failure leaves fullSchema null,
 * so callers of getFullSchema must handle null.
 */
package unnamed;

public abstract class SchemaRegistry {
    public static final MapUtils fullSchema;
    public static final MapUtils liteSchema;

    static {
        MapUtils loadedSchema;
        try {
            Class<?> schemaClass = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            loadedSchema = (MapUtils) schemaClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            loadedSchema = null;
        }
        fullSchema = loadedSchema;
        liteSchema = new MapUtils();
    }

    public static MapUtils getFullSchema() {
        return fullSchema;
    }

    public static MapUtils getLiteSchema() {
        return liteSchema;
    }
}
