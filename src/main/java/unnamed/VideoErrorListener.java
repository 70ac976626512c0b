/*
 * Forwards playback errors for one VideoView to TutorialVideoHelper.showTutorialVideo, passing the
 * view together with the player and both error codes.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Hides the tutorial video when it cannot be played.
 */
public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoView view;

    public VideoErrorListener(VideoView view) {
        this.view = view;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // The helper's boolean is returned as is; returning true tells MediaPlayer the error was
        // handled.
        return TutorialVideoHelper.showTutorialVideo(this.view, mediaPlayer, what, extra);
    }
}
