package unnamed;

import android.view.Surface;

public abstract class SurfaceFrameRateHelper {
    public static void setFrameRate(Surface surface, float frameRate) {
        // A rate of 0 goes with compatibility 0; any other rate uses 1.
        int compatibility = (frameRate == 0.0F) ? 0 : 1;

        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            LogUtil.logErrorWithThrowable("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
