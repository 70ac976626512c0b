/*
 * Keeps the most recent Context and passes it to registered listeners, both when it is dispatched
 * and when a listener registers after it has arrived.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.core.util.Preconditions;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextDispatcher {

  /**
   * A CopyOnWriteArraySet ignores duplicate listeners and lets dispatch iterate a snapshot while
   * others register.
   */
  public final Set listeners;
  public volatile Context appContext;

  public final void addListener(OnContextAvailableListener listener) {
    Preconditions.checkNotNull(listener, "listener");

    Context ctx = appContext;
    if (ctx != null) {
      listener.onContextAvailable(ctx);
    }

    listeners.add(listener);
  }

  public final void clearContext() {
    // Listeners stay registered; only later registrations stop receiving a stored context.
    appContext = null;
  }

  public final void dispatchContext(Context context) {
    Preconditions.checkNotNull(context, "context");
    appContext = context;
    for (OnContextAvailableListener listener : (Set<OnContextAvailableListener>) listeners) {
      listener.onContextAvailable(context);
    }
  }

  public ContextDispatcher() {
    listeners = new CopyOnWriteArraySet();
  }
}
