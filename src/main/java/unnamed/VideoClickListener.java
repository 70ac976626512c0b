package unnamed;

import android.view.View;
import android.widget.VideoView;

/**
 * Pauses or resumes the tutorial video on a tap.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final VideoView view;

    public VideoClickListener(VideoView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        TutorialVideoHelper.onVideoClick(this.view, clickedView);
    }
}
