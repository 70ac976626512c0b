/*
 * Contract for building a StatusInfo: each setter returns a builder so calls can chain, and build
 * yields the result.
 */
package unnamed;

public abstract class AbstractStatusBuilder {
    public abstract AbstractStatusBuilder setStatusCode(int statusCode);

    public abstract AbstractStatusBuilder setStatusMessage(String statusMessage);

    public abstract StatusInfo build();
}
