package unnamed;

import android.content.Context;

/**
 * Captures a context, config, optional request and listener, and on run builds a ContextTask and
 * starts it with that listener.
 */
public final class ContextRunnable implements Runnable {
    public final Context context;
    public final TaskConfig config;
    public final AdRequest helper;
    public final TaskListener listener;

    public ContextRunnable(Context context, TaskConfig config, AdRequest helper, TaskListener listener) {
        this.context = context;
        this.config = config;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void run() {
        Context context = this.context;
        TaskConfig config = this.config;
        AdRequest request = this.helper;
        TaskListener listener = this.listener;

        // A null request passes null extras on rather than failing here.
        new ContextTask(context, config, request == null ? null : request.getExtras()).start(listener);
    }
}
