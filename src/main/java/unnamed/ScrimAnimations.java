/*
 * Builds animator listeners that fade a Scrim's color. Each frame recomputes the alpha from the
 * animation's fraction. When the animation ends, the listener hides the given view and restores
 * the base color.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

public abstract class ScrimAnimations {
    /**
     * Alpha channel of the base scrim color, the value the fade starts from.
     */
    public static final int SCRIM_COLOR_ALPHA = Color.alpha(-1728053248);


    public static ValueAnimator.AnimatorUpdateListener createScrimUpdateListener(Scrim scrim) {
        return new ScrimUpdateListener(scrim);
    }

    public static void applyScrimAnimation(Scrim scrim, ValueAnimator animator) {
        updateScrimColor(scrim, animator);
    }

    public static void updateScrimColor(Scrim scrim, ValueAnimator animator) {
        // The alpha comes from FractionMath.interpolate between SCRIM_COLOR_ALPHA and 0 at the
        // animated fraction; ColorMath.withAlpha then applies it to the base color.
        scrim.setScrimColor(ColorMath.withAlpha(-1728053248, FractionMath.interpolate(SCRIM_COLOR_ALPHA, 0, animator.getAnimatedFraction())));
    }

    public static Animator.AnimatorListener createScrimEndListener(Scrim scrim, View view) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                scrim.setViewVisibility(view, false);
                // Restores the full base color after hiding the view, so a later show starts from
                // the original alpha.
                scrim.setScrimColor(-1728053248);
            }
        };
    }
}
