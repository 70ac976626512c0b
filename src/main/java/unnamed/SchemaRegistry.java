package unnamed;

/**
 * Resolves both map schemas once, when the class loads.
 */
public abstract class SchemaRegistry {
    public static final MapUtils fullSchema;
    public static final MapUtils liteSchema;

    static {
        MapUtils fullSchema2;
        // Loaded reflectively so the full runtime is optional; getFullSchema returns null without
        // it.
        try {
            Class<?> clz = Class.forName("com.google.protobuf.MapFieldSchemaFull");
            fullSchema2 = (MapUtils) clz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            fullSchema2 = null;
        }
        fullSchema = fullSchema2;
        liteSchema = new MapUtils();
    }

    public static MapUtils getFullSchema() {
        return fullSchema;
    }

    public static MapUtils getLiteSchema() {
        return liteSchema;
    }
}
