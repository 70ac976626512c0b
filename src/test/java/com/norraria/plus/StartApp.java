package com.norraria.plus;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.externalstorage.ExternalStorageProvider;
import com.norraria.plus.utils.file.FileContentProvider;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import unnamed.StorageEntry;

/**
 * Starts the app under Robolectric, its host (README "Start the app"): Robolectric creates
 * MainApplication from the manifest, this class plays the system's part (the manifest's providers,
 * a folder served by the storage stand-in, a device that has been up a while) and the state that
 * the first-run screens leave (tour seen, terms accepted, the folder chosen), starts MainActivity,
 * lets the scan finish, prints the titles that the grid shows and saves a screenshot.
 * Run: mvn -q test -Dtest=StartApp [-Dgames=folder]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        File games = new File(System.getProperty("games", "stubs/sample-games")).getAbsoluteFile();
        System.setProperty(ExternalStorageProvider.ROOT_PROPERTY, games.getParent());
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        Robolectric.setupContentProvider(PicassoProvider.class);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("settings_onboarding_completed", 1)
                .putInt("settings_tos_accepted", 2)
                .putStringSet("settings_content_custom_scan_locations_key", Collections.singleton(
                        StorageEntry.fromUri(ExternalStorageProvider.treeUri(games.getName())).toString()))
                .apply();
        ShadowSystemClock.advanceBy(Duration.ofHours(1));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 3000 && (activity.gameScanner.isScanning() || !activity.premiumChecker.isReady()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        RecyclerView grid = activity.gameList;
        System.out.println("Library of " + games + ": " + grid.getAdapter().getItemCount() + " game(s)");
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(android.R.id.text1)).getText());
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/library.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }
}
