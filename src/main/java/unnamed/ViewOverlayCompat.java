package unnamed;

import android.view.View;

public abstract class ViewOverlayCompat extends ViewUtilsBase{
	/**
	 * Static, so it is shared by all instances; once false, every later applyTranslation call does
	 * nothing.
	 */
	public static boolean overlayAvailable = true;

	@Override
	public void applyTranslation(View view, int l, int t, int r, int b){
			// Once the platform call turns out to be missing, it is not tried again.
			try {
				if(overlayAvailable) view.setLeftTopRightBottom(l, t, r, b);
			} catch (NoSuchMethodError e){
				overlayAvailable = false;
			}
	}
}
