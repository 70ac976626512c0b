package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener attached to a view that receives key events no view handled.
 */
public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public UnhandledKeyListener(KeyEventCompat.UnhandledKeyCallback callback) {
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
