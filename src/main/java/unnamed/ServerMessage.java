/*
 * Final-field holder for one message. It copies the url out of the given RequestInfo when
 * constructed and keeps the type, label, enabled flag and JSON payload for the getters.
 */
package unnamed;

import org.json.JSONObject;

public final class ServerMessage {
    public final String type;
    public final String label;
    public final String url;
    public final boolean enabled;
    public final JSONObject json;

    public ServerMessage(String type, RequestInfo requestInfo, String label, JSONObject json, boolean standby, boolean enabled) {
        // requestInfo must not be null; only its url string is kept, so a later reassignment of
        // requestInfo.url is not seen here.
        this.url = requestInfo.url;
        this.json = json;
        this.type = type;
        this.label = label;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getJson() {
        return json;
    }

    public String getType() {
        return type;
    }
}
