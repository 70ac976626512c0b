/*
 * Drives a clear-text end icon for a text field: the icon shows only while the field holds text
 * and either the field or the icon has focus, and clicking it empties the text. Visibility changes
 * go through two animators built in onInit: a show set that scales from 0.8 to 1 while fading in,
 * and a fade-out. The shared end-icon state's checked flag records the outcome, set when a show
 * starts and cleared when a hide ends, and animateEndIcon reads it to skip animation when nothing
 * changes. onInit has to run before any text, focus or start callback animates the icon, because
 * those callbacks use the animators directly.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate extends TextInputDelegate {
	public final int scaleDuration;
	public final int alphaDuration;

	public final TimeInterpolator scaleInterpolator;
	public final TimeInterpolator alphaInterpolator;

	public AnimatorSet showAnimator;

	public ValueAnimator hideAnimator;

	public final View.OnClickListener clickListener = new ClearTextClickListener(this);

	/**
	 * One focus listener instance serves both the edit text and the icon, as the two focus getters
	 * below show, so moving focus between them re-evaluates the icon.
	 */
	public final View.OnFocusChangeListener focusListener = new ClearTextFocusListener(this);
	public EditText editText;

	public ClearTextEndIconDelegate(com.google.android.material.textfield.Jh endIconLayout) {
		super(endIconLayout);

		alphaDuration = AnimUtils.resolveDuration(endIconLayout.getContext(),
				AnimResources.durationAttr,
				100);
		scaleDuration = AnimUtils.resolveDuration(endIconLayout.getContext(),
				AnimResources.durationAttr,
				150);

		alphaInterpolator =
				AnimUtils.resolveInterpolator(endIconLayout.getContext(),
						AnimResources.interpolatorAttr,
						FractionMath.standardFraction);

		scaleInterpolator =
				AnimUtils.resolveInterpolator(endIconLayout.getContext(),
						AnimResources.reverseInterpolatorAttr,
						FractionMath.decelerateFraction);
	}

	public static void onAlphaUpdate(ClearTextEndIconDelegate delegate, ValueAnimator animation) {
		delegate.updateAlpha(animation);
	}

	public static void onScaleUpdate(ClearTextEndIconDelegate delegate, ValueAnimator animation) {
		delegate.updateScale(animation);
	}

	public static void onPostShow(ClearTextEndIconDelegate delegate) {
		delegate.showEndIcon();
	}

	public static void onClearClicked(ClearTextEndIconDelegate delegate, View v) {
		delegate.onClearClick(v);
	}

	public static void onFocusChanged(ClearTextEndIconDelegate delegate, View v, boolean hasFocus) {
		delegate.updateEndIcon(v, hasFocus);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Text changes move the icon only while getEndIconValue() is null; otherwise they are
		// ignored here.
		if (endIconState.getEndIconValue() != null) {
			return;
		}

		final boolean hasText = hasTextAndFocus();
		animateEndIcon(hasText);
	}

	@Override
	public View.OnClickListener getOnClickListener() {
		return clickListener;
	}

	private void showEndIcon() {
		animateEndIcon(true);
	}

	public final void animateEndIcon(boolean isVisible) {
		// wasVisible is true when the checked flag already equals the requested visibility, and
		// the animator is then started and ended at once so it jumps to its final values. Example:
		// checked is true and a show is requested with none running, so the hide is cancelled and
		// the show starts and ends immediately, leaving alpha and scale at 1.
		final boolean wasVisible = endIconState.isEndIconChecked() == isVisible;

		// A show already in progress is left running rather than restarted, while a hide request
		// always cancels the show and starts the fade-out.
		if (isVisible && !showAnimator.isRunning()) {

			// Canceling hide animator as requested show.
			hideAnimator.cancel();
			showAnimator.start();

			// Skips animation.
			if (wasVisible) {
				showAnimator.end();
			}

		} else if (!isVisible) {

			// Canceling show animator as requested hide.
			showAnimator.cancel();
			hideAnimator.start();

			// Skips animation.
			if (wasVisible) {
				hideAnimator.end();
			}
		}
	}

	public final boolean hasTextAndFocus() {
		// A null edit text counts as having no text; focus on either the field or the icon counts
		// as focus.
		return editText != null
				&& (editText.hasFocus() || endIconView.hasFocus())
				&& editText.getText().length() > 0;
	}

	@Override
	public int getEndIconDrawable() {
		return Icons.CLEAR_TEXT_ICON;
	}

	@Override
	public int getIconContentDescription() {
		return Strings.CLEAR_TEXT_DESCRIPTION;
	}

	@Override
	public void onInit() {
		setupAnimators();
	}

	public final void setupAnimators() {
		final ValueAnimator scaleAnimator = createScaleAnimator();
		final ValueAnimator alphaAnimator = createFadeAnimator(0, 1);

		showAnimator = new AnimatorSet();
		showAnimator.playTogether(scaleAnimator, alphaAnimator);
		showAnimator.addListener(
				new AnimatorListenerAdapter() {
					@Override
					public void onAnimationStart(Animator animator) {
						// The icon is marked checked as soon as the show begins, so it counts as
						// visible for the whole show.
						endIconState.setEndIconChecked(true);
					}
				});

		hideAnimator = createFadeAnimator(1, 0);
		hideAnimator.addListener(
				new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animator) {
						endIconState.setEndIconChecked(false);
					}
				});
	}

	public final ValueAnimator createScaleAnimator() {
		// The scale grows from 0.8 to full size, using the scale interpolator and duration from
		// the constructor.
		final ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1.0f);

		scaleAnimator.setInterpolator(scaleInterpolator);
		scaleAnimator.setDuration(scaleDuration);

		scaleAnimator.addUpdateListener(new ScaleUpdateListener(this));

		return scaleAnimator;
	}

	public final ValueAnimator createFadeAnimator(float... values) {
		// The caller picks the direction: 0 to 1 for the show set and 1 to 0 for the hide
		// animator.
		final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(values);

		alphaAnimator.setInterpolator(alphaInterpolator);
		alphaAnimator.setDuration(alphaDuration);
		alphaAnimator.addUpdateListener(new AlphaUpdateListener(this));

		return alphaAnimator;
	}

	private void updateAlpha(ValueAnimator animation) {
		final float alpha = (float) animation.getAnimatedValue();
		endIconView.setAlpha(alpha);
	}

	private void updateScale(ValueAnimator animation) {
		final float scale = (float) animation.getAnimatedValue();

		endIconView.setScaleX(scale);
		endIconView.setScaleY(scale);
	}

	@Override
	public void setEditText(EditText input) {
		editText = input;

		// Visibility is set directly, without animation, from the current text and focus.
		textInputLayout.setEndIconVisible(hasTextAndFocus());
	}

	@Override
	public void setEndIconActivated(boolean activated) {
		// Activation animates only while getEndIconValue() is non-null.
		if (endIconState.getEndIconValue() == null) {
			return;
		}

		animateEndIcon(activated);
	}

	@Override
	public void onStart() {
		if (editText != null) {
			// Posting defers the runnable to a later pass of the edit text's UI queue; it is
			// skipped when no edit text has been set.
			editText.post(new ShowEndIconRunnable(this));
		}
	}

	@Override
	public View.OnFocusChangeListener getEndIconFocusListener() {
		return focusListener;
	}

	@Override
	public View.OnFocusChangeListener getEditTextFocusListener() {
		return focusListener;
	}

	private void onClearClick(View v) {
		if (editText == null) {
			return;
		}

		// The text is cleared through its Editable, which is null-checked, and refreshEndIcon()
		// then updates the icon.
		final Editable text = editText.getText();

		if (text != null) {
			text.clear();
		}

		refreshEndIcon();
	}

	private void updateEndIcon(View v, boolean hasFocus) {
		// hasFocus is not used; focus is read again from both views, so moving focus from the
		// field to the icon keeps the icon.
		final boolean hasTextAndFocus = hasTextAndFocus();

		animateEndIcon(hasTextAndFocus);
	}
}
