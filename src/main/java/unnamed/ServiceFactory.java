/*
 * Builds one ServiceCore from the context, version info, a string and options, with shared no-op
 * converters. It hands that same core to every request and session it creates, so they all share
 * one configuration.
 */
package unnamed;

import android.content.Context;

public final class ServiceFactory {
    public static final ValueConverter NOOP_FACTORY = new NoopFactory();
    public static final ValueConverter NOOP_SERIALIZER = new NoopSerializer();
    public final ServiceCore core;

    public ServiceFactory(Context context, VersionInfo versionInfo, String str, ServiceOptions options) {
        core = new ServiceCore(context, versionInfo, str, NOOP_FACTORY, NOOP_SERIALIZER, options);
    }

    public final ServiceRequest createRequest(String str, RequestEncoder encoder, ResponseDecoder decoder) {
        return new ServiceRequestImpl(core, str, encoder, decoder);
    }

    public final ServiceSession createSession() {
        return new ServiceSession(core);
    }

}
