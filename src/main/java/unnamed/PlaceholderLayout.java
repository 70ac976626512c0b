/*
 * A RelativeLayout subclass that adds nothing beyond a context-only constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

public final class PlaceholderLayout extends RelativeLayout {
   public PlaceholderLayout(Context context) {
      super(context);
   }
}
