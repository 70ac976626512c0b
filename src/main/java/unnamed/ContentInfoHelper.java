package unnamed;

import android.view.ContentInfo;

/**
 * Compat wrapper for {@link ContentInfo}.
 */
public abstract class ContentInfoHelper {
    /**
     * android.view.ContentInfo exists only from API 31, so callers must check the level first.
     */
    public static int getSource(ContentInfo contentInfo) {
        return contentInfo.getSource();
    }
}
