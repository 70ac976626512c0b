/*
 * Static wrapper for Notification.Builder.setForegroundServiceBehavior, available from API level
 * 31, which returns the same builder for chaining.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationHelper {
  public static Notification.Builder setForegroundBehavior(Notification.Builder notificationBuilder, int behavior) {
    return notificationBuilder.setForegroundServiceBehavior(behavior);
  }
}
