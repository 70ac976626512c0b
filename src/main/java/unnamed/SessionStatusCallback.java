/*
 * Turns a status Bundle into a built session status, passes it to the result callback, and signals
 * a session reset when the code is 8157.
 */
package unnamed;

import android.os.Bundle;

public final class SessionStatusCallback extends SessionCallbackBase {
    public final SessionListener sessionListener;
    public final SessionResultCallback resultCallback;

    public SessionStatusCallback(SessionListener sessionListener, SessionResultCallback resultCallback) {
        this.sessionListener = sessionListener;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onStatusBundle(Bundle bundle) {
        // A Bundle without statusCode yields 8150, so a missing code is reported as 8150 and never
        // triggers the reset.
        final int statusCode = bundle.getInt("statusCode", 8150);
        String sessionToken = bundle.getString("sessionToken");

        SessionStatusBuilder statusBuilder = SessionStatusFactory.create();
        statusBuilder.withCode(statusCode);

        if (sessionToken != null) {
            statusBuilder.withToken(sessionToken);
        }

        // The result is delivered before onSessionReset, so the result callback sees the 8157
        // status first.
        this.resultCallback.onResult(statusBuilder.build());

        if (statusCode == 8157) {
            this.sessionListener.onSessionReset();
        }
    }
}
