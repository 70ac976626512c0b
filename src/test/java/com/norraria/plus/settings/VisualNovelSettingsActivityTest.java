/*
 * Checks that changing the font-scale preference on a game's settings screen stores the new scale
 * and returns it to the caller. The game's settings row is read on a worker, the game goes into
 * the intent extra, and the activity is built with it. The test finds the preference in the
 * fragment placed in android.R.id.content and fires its change listener. It then pumps the main
 * looper until the activity sets RESULT_OK, and compares the returned extra, the preference and
 * the stored row.
 */
package com.norraria.plus.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.FontScalePreference;

import com.norraria.plus.R;
import com.norraria.plus.vn.VNDatabase;
import com.norraria.plus.vn.VisualNovel;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.LocalFile;
import unnamed.SettingsExtra;
import unnamed.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class VisualNovelSettingsActivityTest {

    /**
     * Closes and clears the shared database singleton so no open instance is left over for the
     * next test.
     */
    @After
    public void tearDown() {
        VNDatabase.instance.close();
        VNDatabase.instance = null;
    }

    /**
     * Blocks on get until the call ends, keeping DAO work off the test's thread; an exception from
     * the call reaches the test wrapped in ExecutionException.
     */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    @Test
    public void changingTheFontScaleStoresItAndReturnsTheSettings() throws Exception {
        VNDatabase.VNSettingsDao dao = VNDatabase.getInstance(RuntimeEnvironment.getApplication()).settingsDao();
        // The details screen hands on the game with its settings row loaded.
        VisualNovel game = new VisualNovel(new LocalFile(new File("/storage/games/My_Game/0.txt")), null, null, "My_Game");
        // Runs off the main thread, and before the game is parcelled into the intent, so the extra
        // carries the row.
        onWorker(() -> game.loadProgress(dao));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisualNovelSettingsActivity.class)
                .putExtra("visual.novel.extra", game);
        VisualNovelSettingsActivity activity = Robolectric.buildActivity(VisualNovelSettingsActivity.class, intent).setup().get();
        // Runs posted main-thread work, such as fragment transactions, before the fragment is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        FontScalePreference preference = fragment.findPreference(activity.getString(R.string.settings_vngame_text_font_scaling_key));
        // Preference values are percentages: 130 below comes back as a scale of 1.3f.
        assertEquals(100, preference.getValue());

        // Only runs the listener; true means the listener accepted 130.
        assertTrue(preference.callChangeListener(130));
        ShadowActivity shadow = shadowOf(activity);
        // Up to 500 polls of 10 ms, about five seconds, idling the looper each time so a result
        // posted after background work can land.
        for (int i = 0; i < 500 && shadow.getResultCode() != Activity.RESULT_OK; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SettingsExtra returned = shadow.getResultIntent().getParcelableExtra("settings.return.extra");
        assertEquals(1.3f, returned.getFontScale(), 0f);
        assertEquals(130, preference.getValue());
        // The row read back on a worker must hold the same 1.3f as the returned extra.
        assertEquals(1.3f, onWorker(() -> dao.queryByStringId("My_Game")).getFontScale(), 0f);
    }
}
