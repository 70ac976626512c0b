/*
 * Static wrapper for UiModeManager.setApplicationNightMode, a platform method that exists only
 * from API level 31.
 */
package unnamed;

import android.app.UiModeManager;

public abstract class NightModeHelper {
  public static void setNightMode(UiModeManager uiModeManager, int nightMode) {
    uiModeManager.setApplicationNightMode(nightMode);
  }
}
