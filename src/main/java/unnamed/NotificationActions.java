/*
 * Sets the semantic action on a notification action builder; the framework method requires API 28.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActions {
   public static Notification.Action.Builder setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
      return builder.setSemanticAction(semanticAction);
   }
}
