/*
 * Static helper that sets bubble metadata on a Notification.Builder and returns that same builder
 * so calls can be chained.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationBubbles
{
    public static Notification.Builder applyBubbleMetadata(Notification.Builder builder, Notification.BubbleMetadata bubble)
    {
        return builder.setBubbleMetadata(bubble);
    }
}
