/*
 * Fades the activity's app bar background from transparent to the overlay color over 300 ms. This
 * happens when the shared-element enter transition it is attached to ends; its other callbacks do
 * nothing. It writes directly to the activity's appBarLayout field.
 */
package com.norraria.plus.screenshots;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.transition.Transition;

import androidx.core.content.ContextCompat;

import com.norraria.plus.R;

public class TransitionOverlayListener implements Transition.TransitionListener {

    public final FullScreenShotActivity activity;

    public TransitionOverlayListener(FullScreenShotActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransitionStart(Transition transition) {

    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Starts only after the shared element has settled, so the overlay does not darken the
        // image while it is still moving.
        ValueAnimator anim = ValueAnimator.ofArgb(Color.TRANSPARENT, ContextCompat.getColor(activity, R.color.black_overlay));
        anim.setDuration(300);
        anim.addUpdateListener(this::applyOverlayColor);
        anim.start();
    }

    @Override
    public void onTransitionCancel(Transition transition) {

    }

    @Override
    public void onTransitionPause(Transition transition) {

    }

    @Override
    public void onTransitionResume(Transition transition) {

    }

    private void applyOverlayColor(ValueAnimator animation) {
        activity.appBarLayout.setBackgroundColor((int) animation.getAnimatedValue());
    }
}
