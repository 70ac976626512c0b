package unnamed;

import android.view.Surface;

/**
 * Sets a surface's frame rate, using default compatibility for zero and fixed-source otherwise. An
 * IllegalStateException is logged, not rethrown, so callers continue.
 */
public abstract class SurfaceFrameRateHelper {
    public static void setFrameRate(Surface surface, float frameRate) {
        int compatibility = (frameRate == 0.0F)
                ? Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
                : Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE;

        try {
            surface.setFrameRate(frameRate, compatibility);
        } catch (IllegalStateException e) {
            LogUtil.logErrorWithThrowable("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
        }
    }
}
