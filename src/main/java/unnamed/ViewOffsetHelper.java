/*
 * Keeps a view shifted by set offsets from the position it received in its last layout.
 * onViewLayout records that position, and applyOffsets moves the view by the gap between the
 * wanted offset and its current displacement. Callers need onViewLayout after each layout pass,
 * before offsets are applied.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {
	public final View view;
	public int layoutTop;
	public int layoutLeft;
	public int topAndBottomOffset;
	public int leftAndRightOffset;

	public boolean verticalEnabled = true;
	public boolean horizontalEnabled = true;

	public ViewOffsetHelper(View view) {
		this.view = view;
	}

	public void onViewLayout() {
		// Now grab the intended top
		layoutTop = view.getTop();
		layoutLeft = view.getLeft();
	}

	public void applyOffsets() {
		// Example: layoutTop 100, the view now at 110 and an offset of 30 move it by 30 - 10 = 20,
		// ending at 130.
		ViewCompat.offsetTopAndBottom(view, topAndBottomOffset - (view.getTop() - layoutTop));
		ViewCompat.offsetLeftAndRight(view, leftAndRightOffset - (view.getLeft() - layoutLeft));
	}

	public boolean setTopAndBottomOffset(int offset) {
		// A disabled axis or an unchanged value returns false and leaves the view untouched.
		if (verticalEnabled && topAndBottomOffset != offset) {
			topAndBottomOffset = offset;
			applyOffsets();
			return true;
		}
		return false;
	}

	public boolean setLeftAndRightOffset(int offset) {
		if (horizontalEnabled && leftAndRightOffset != offset) {
			leftAndRightOffset = offset;
			applyOffsets();
			return true;
		}
		return false;
	}

	public int getTopAndBottomOffset() {
		return topAndBottomOffset;
	}

	public int getLayoutTop() {
		return layoutTop;
	}
}
