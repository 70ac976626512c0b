/*
 * Handles a click message by applying the map's tracking data to the click tracker, then resolving
 * the URL stored under key "u" against the target. Once the resolved URL is ready, it goes to a
 * ClickUrlCallback built from the target, listener and logger, which runs on the default executor.
 */
package unnamed;

import java.util.Map;

public final class ClickGmsgHandler implements GmsgHandler {
    public final ClickTracker tracker;
    public final ClickListener listener;
    public final EventLogger logger;

    public ClickGmsgHandler(ClickTracker tracker, ClickListener listener, EventLogger logger) {
        this.tracker = tracker;
        this.listener = listener;
        this.logger = logger;
    }

    @Override
    public final void handle(Object obj, Map map) {
        ClickTracker clickTracker = this.tracker;
        ClickListener clickListener = this.listener;
        EventLogger eventLogger = this.logger;
        GmsgTarget target = (GmsgTarget) obj;
        GmsgUtils.applyTracking(map, clickTracker);
        String str = (String) map.get("u");
        if (str == null) {
            // Tracking has already been applied, but without a URL only a warning is logged and
            // nothing is resolved.
            AdLogger.logWarning("URL missing from click GMSG.");
        } else {
            FutureUtils.addCallback(GmsgUtils.resolveUrl(target, str), new ClickUrlCallback(target, clickListener, eventLogger), TaskExecutors.DEFAULT);
        }
    }
}
