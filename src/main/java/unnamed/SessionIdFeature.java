/*
 * Feature wrapper for the measurement client session id. It always reports itself available and
 * reads the enabled state from a cached flag that defaults to true and skips Gservices.
 */
package unnamed;

public final class SessionIdFeature implements wr7 {
    public static final Flag sessionIdFlag = new FlagFactory(FlagUri.forPackage("com.google.android.gms.measurement")).skipGservices().withCaching().createFlag("measurement.sessionid.enable_client_session_id", true);

    @Override // unnamed.wr7
    public final boolean isAvailable() {
        return true;
    }

    @Override // unnamed.wr7
    public final boolean isSessionIdEnabled() {
        return ((Boolean) sessionIdFlag.get()).booleanValue();
    }
}
