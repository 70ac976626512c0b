/*
 * Base for animations that build one Animator at construction and then start, retime or stop it;
 * subclasses supply the Animator and apply progress.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public abstract class AnimatorWrapper {
    public Animator animator;
    public AnimationController.Listener listener;
    public long duration = 350;

    public abstract Animator createAnimator();

    public abstract AnimatorWrapper setProgress(float f);

    public AnimatorWrapper(AnimationController.Listener listener) {
        this.listener = listener;
        // createAnimator runs before subclass field initializers, so it must not rely on them.
        this.animator = this.createAnimator();
    }

    public void start() {
        if (this.animator != null && !this.animator.isRunning()) {
            this.animator.start();
        }
    }

    public AnimatorWrapper setDuration(long duration) {
        this.duration = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }

        return this;
    }

    public void cancel() {
        // end() rather than cancel() jumps the animation to its final values, and only an animator
        // that has started is ended.
        if (this.animator != null && this.animator.isStarted()) {
            this.animator.end();
        }
    }
}
