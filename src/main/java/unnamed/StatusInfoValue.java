/*
 * StatusInfo subclass holding a status code and message, both fixed at construction.
 */
package unnamed;

public final class StatusInfoValue extends StatusInfo {
    public final int statusCode;
    public final String statusMessage;

    public StatusInfoValue(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }
}
