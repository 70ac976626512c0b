/*
 * An abstract class whose one method takes a view and four int arguments.
 */
package unnamed;

import android.view.View;

public abstract class ViewUtilsBase {
    public abstract void applyTranslation(View view, int l, int t, int r, int b);
}
