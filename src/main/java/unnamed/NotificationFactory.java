/*
 * Supplies a Notification.Builder on demand.
 */
package unnamed;

import android.app.Notification;

public interface NotificationFactory {
    Notification.Builder createBuilder();
}
