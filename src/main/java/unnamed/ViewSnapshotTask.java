/*
 * Takes a snapshot of a view through a reflected static method and stores it in the dispatcher as
 * a ViewSnapshotMessage. Two flags are read once per run and passed to the method. The same flags
 * then decide which optional fields are copied into the message. With a null view nothing runs and
 * the dispatcher is left unchanged.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewSnapshotTask extends BaseRequest {
    public final View view;
    
    public ViewSnapshotTask(final Session session, String label, String tag, final Channel channel, final int slot, final int extra, final View view) {
        super(session, "ZCuJ2BZ9pjX66HItj5rJVOE3CFRvMlTjLwpTXK/hjirliOmVxPsb2SejOT7YbM4P", "ALSn7l1sKMxPVb0fohyyuRzRspt/TYmvV6oorF8J62I=", channel, slot, 57);
        this.view = view;
    }
    
    @Override
    public final void run() throws IllegalAccessException, InvocationTargetException {
        if (this.view != null) {
            final Boolean extraEnabled = (Boolean) FlagRegistry.getInstance().getValue(Flags.viewExtraEnabled);
            final Boolean detailEnabled = (Boolean) FlagRegistry.getInstance().getValue(Flags.viewDetailEnabled);
            // The method receives the view, the display metrics and both flags, and returns a
            // string from which ViewSnapshotResult is built.
            final String encoded = (String) this.reflectMethod.invoke((Object)null, (Object[])new Object[] { this.view, this.contextProvider.getContext().getResources().getDisplayMetrics(), extraEnabled, detailEnabled });
            final ViewSnapshotResult snapshot = new ViewSnapshotResult(encoded);
            final ViewSnapshotMessageBuilder builder = ViewSnapshotMessage.newBuilder();
            builder.setPrimary(snapshot.primary);
            builder.setSecondary(snapshot.secondary);
            builder.setTertiary(snapshot.tertiary);
            // Detail and extra are set only when their flag is on; a null flag value would throw
            // NullPointerException when it is unboxed here.
            if (detailEnabled) {
                builder.setDetail(snapshot.detail);
            }
            if (extraEnabled) {
                builder.setExtra(snapshot.extra);
            }
            this.dispatcher.setViewSnapshot((ViewSnapshotMessage)builder.build());
        }
    }
}
