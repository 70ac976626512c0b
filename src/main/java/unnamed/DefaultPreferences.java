package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The app's settings store, over the default preferences.
 */
public class DefaultPreferences {
    public final Context context;

    public DefaultPreferences(Context context) {
        this.context = context;
    }

    public long getLong(String key, long defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, defValue);
    }

    /**
     * The caller applies the returned editor.
     */
    public SharedPreferences.Editor putLong(String key, long value) {
        return PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value);
    }
}
