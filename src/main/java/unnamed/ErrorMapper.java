/*
 * Function that turns a Throwable into an AsyncResult by handing it to ErrorHandler.handleError
 * with the captured ad SDK, preference store and cancellation.
 */
package unnamed;

public final class ErrorMapper implements ThrowingFunction {
    public final ErrorHandler handler;
    public final AdSdk adSDK;
    public final PreferenceStore preferences;
    public final Cancellation cancellation;

    public ErrorMapper(ErrorHandler handler, AdSdk adSDK, PreferenceStore preferences, Cancellation cancellation) {
        this.handler = handler;
        this.adSDK = adSDK;
        this.preferences = preferences;
        this.cancellation = cancellation;
    }

    @Override // unnamed.ThrowingFunction
    public final AsyncResult apply(Object obj) {
        // The input must be a Throwable; any other object fails the cast.
        return this.handler.handleError(this.adSDK, this.preferences, this.cancellation, (Throwable) obj);
    }
}
