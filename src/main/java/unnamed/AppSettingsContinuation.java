/*
 * Handles a JSON response: when its "isSuccessful" flag is true it saves the "appSettingsJson"
 * string to the settings store, then sets the task's success flag and hands the task's result to
 * the callback.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

// Summary: Continuation handling AppSettings results, persists settings JSON and invokes callback.
public final class AppSettingsContinuation implements ThrowingFunction {
    public final SettingsCallback callback;
    public final SettingsTask settingsTask;

    public AppSettingsContinuation(SettingsCallback callback, SettingsTask settingsTask) {
        this.callback = callback;
        this.settingsTask = settingsTask;
    }

    @Override
    public final Task apply(Object response) throws JSONException {
        SettingsCallback callback = this.callback;
        SettingsTask task = this.settingsTask;
        JSONObject json = (JSONObject) response;

        // A missing flag counts as failure, so {} saves nothing but still reaches the callback.
        boolean isSuccessful = json.optBoolean("isSuccessful", false);

        if (isSuccessful) {
            // Throws JSONException if the key is absent, which skips the callback.
            String appSettingsJson = json.getString("appSettingsJson");
            ServiceLocator.getInstance().getSettingsStore().saveSettingsJson(appSettingsJson);
        }

        task.setSuccessful(isSuccessful);
        SettingsResult result = task.getResult();
        callback.onResult(result);
        return Tasks.forResult(null);
    }
}
