package unnamed;

import android.media.MediaPlayer;

/**
 * Loops the tutorial video once it is prepared.
 */
public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        TutorialVideoHelper.loopPlayer(mediaPlayer);
    }
}
