package unnamed;

import android.view.Display;

/**
 * Reports HDR support by delegating to Display.isHdr; display must be non-null.
 */
public abstract class DisplayHelper {
    public static boolean isHdrSupported(Display display) {
        return display.isHdr();
    }
}
