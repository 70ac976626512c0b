/*
 * Implements the platform View.OnUnhandledKeyEventListener interface, with a constructor that
 * takes a ViewCompat unhandled-key callback.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public UnhandledKeyListener(ViewCompat.OnUnhandledKeyEventListenerCompat callback) {
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
