/*
 * Static helper returning a WindowInsets.Builder initialized from the given insets.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsBuilderHelper {
    public static WindowInsets.Builder createBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}
