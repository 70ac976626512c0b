/*
 * Exercises the settings rows that VisualNovel keeps through the DAO. Setting a path index stores
 * a row for the game, a new VisualNovel for the same folder loads that row with loadProgress, and
 * the row survives a parcel round trip. The test then checks expiry: deleteExpiredGames keeps a
 * row whose expiry lies ahead and removes it once updateSettings has moved that expiry into the
 * past. Every DAO call goes through onWorker.
 */
package com.norraria.plus.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalFile;
import unnamed.SettingsExtra;

@RunWith(RobolectricTestRunner.class)
public class VNDatabaseTest {

    /**
     * Closing and nulling the singleton keeps a database opened here from carrying into another
     * test.
     */
    @After
    public void tearDown() {
        VNDatabase.instance.close();
        VNDatabase.instance = null;
    }

    /** Room refuses the main thread; the app reaches the DAO from worker threads. */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        // Blocks until the call returns; an exception from it arrives wrapped in
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /**
     * Each call builds a separate object for the same folder, so the two games share state only
     * through the database.
     */
    private static VisualNovel game() {
        return new VisualNovel(new LocalFile(new File("/storage/games/My_Game/0.txt")), null, null, "My_Game");
    }

    @Test
    public void settingsRowsAreStoredReadBackAndExpire() throws Exception {
        VNDatabase.VNSettingsDao dao = VNDatabase.getInstance(RuntimeEnvironment.getApplication()).settingsDao();
        // Path index 2 is written through the DAO; the copy below can see it only because the row
        // was stored.
        assertTrue(onWorker(() -> game().setPathIndex(2, dao)));

        // A new copy of the game finds its row, and the row travels with it in a parcel.
        VisualNovel copy = game();
        onWorker(() -> copy.loadProgress(dao));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(copy, 0);
        // Rewinds to the start, or the read would begin past the data just written.
        parcel.setDataPosition(0);
        VisualNovel unparcelled = parcel.readParcelable(VisualNovel.class.getClassLoader());
        assertEquals("My_Game", unparcelled.getDirectoryName());
        SettingsExtra settings = unparcelled.getProgress();
        assertEquals(2, settings.getGameIndex());
        // Only the path index was set, so the font scale keeps its default of 1f.
        assertEquals(1f, settings.getFontScale(), 0f);
        assertTrue(settings.expiry > System.currentTimeMillis());

        // Rows live until their expiry passes.
        onWorker(() -> {
            dao.deleteExpiredGames();
            return null;
        });
        assertNotNull(onWorker(() -> dao.queryByStringId("My_Game")));
        // One millisecond in the past is enough to make the row expired.
        settings.expiry = System.currentTimeMillis() - 1;
        // updateSettings returns the number of rows changed, so 1 shows the existing row was
        // updated.
        assertEquals(1, (int) onWorker(() -> dao.updateSettings(settings)));
        onWorker(() -> {
            dao.deleteExpiredGames();
            return null;
        });
        assertNull(onWorker(() -> dao.queryByStringId("My_Game")));
    }
}
