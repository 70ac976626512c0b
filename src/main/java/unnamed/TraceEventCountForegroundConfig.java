/*
 * Lazily created singleton configuration flag with a fixed name, a remote key and a default of
 * 300.
 */
package unnamed;

public final class TraceEventCountForegroundConfig extends ConfigFlag {
    public static TraceEventCountForegroundConfig instance = null;

    public static TraceEventCountForegroundConfig getInstance() {
        // Locking on the class makes the check and the creation atomic, so concurrent first calls
        // share one instance.
        synchronized (TraceEventCountForegroundConfig.class) {
            if (instance == null) {
                instance = new TraceEventCountForegroundConfig();
            }
            return instance;
        }
    }

    @Override
    public String getName() {
        return "com.google.firebase.perf.TraceEventCountForeground";
    }

    public Long getDefaultValue() {
        return 300L;
    }

    @Override
    public String getKey() {
        return "fpr_rl_trace_event_count_fg";
    }
}
