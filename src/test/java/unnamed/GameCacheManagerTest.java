/*
 * Tests GameCacheManager's scan and its metadata cache on files under external storage, reached
 * through the registered document providers. setUp writes a game whose script carries a catalogue
 * id, a plain game folder with 0.txt, and a loose readme file. scan starts scanAsync with a
 * recording listener and pumps the main looper until onUpdating fires. Cached games reach the
 * listener even when a scan has no roots, so a new manager or an empty scan shows what was saved.
 * The cases are a first scan and rescan, a 300-game library, a cache stored as one writeUTF
 * string, and a saved game that the catalogue now knows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;

import com.android.externalstorage.ExternalStorageProvider;
import com.norraria.plus.R;
import com.norraria.plus.utils.file.FileContentProvider;
import com.norraria.plus.vn.VNDatabase;
import com.norraria.plus.vn.VisualNovel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameCacheManagerTest {
    private Context context;
    private File games;

    /** Records what the manager reports on the main thread. */
    static class RecordingListener implements GameCacheManager.Listener {
        /**
         * Each onGamesAdded call adds a copy of its list, so the size counts the calls.
         */
        final List<List<VisualNovel>> added = new ArrayList<>();
        /**
         * Set by onUpdating; scan takes it as the sign the scan has finished.
         */
        boolean updated;

        @Override
        public void onGamesAdded(List games) {
            added.add(new ArrayList<VisualNovel>(games));
        }

        @Override
        public void onGamesRemoved(Set ids, Set paths) {
        }

        @Override
        public void onUpdating(boolean showLoader) {
            updated = true;
        }
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        // The tests run with external storage reported as not legacy.
        ShadowEnvironment.setIsExternalStorageLegacy(false);
        // Drops any singleton left over, so the first getInstance in a test opens the database
        // anew.
        VNDatabase.instance = null;
        games = new File(Environment.getExternalStorageDirectory(), "Games");
        // nscript.dat is the script with each byte XOR 0x84; its ;gameid is in the catalogue.
        byte[] script = ";gameid examplenovel\n*define\nsavedir \"save\"\n".getBytes(StandardCharsets.US_ASCII);
        for (int i = 0; i < script.length; i++) {
            script[i] ^= (byte) 0x84;
        }
        write(new File(games, "Known/nscript.dat"), script);
        write(new File(games, "Other_Game/0.txt"), "*define\ncaption \"Other\"\n".getBytes(StandardCharsets.US_ASCII));
        // A loose file in Games that holds no game; the first scan must still report only two
        // games.
        write(new File(games, "readme.txt"), new byte[0]);
    }

    @After
    public void tearDown() {
        if (VNDatabase.instance != null) {
            VNDatabase.instance.close();
            VNDatabase.instance = null;
        }
    }

    private static void write(File file, byte[] content) throws Exception {
        // Checks isDirectory first because mkdirs returns false for a folder that already exists.
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
    }

    /** Starts a scan as the library screen does and runs the main-thread posts until it ends. */
    private RecordingListener scan(Collection<StorageEntry> roots) throws Exception {
        RecordingListener listener = new RecordingListener();
        GameCacheManager manager = new GameCacheManager(context);
        manager.setListener(listener);
        manager.scanAsync(roots);
        // Up to 1000 polls of 10 ms, about ten seconds, idling the looper so the manager's
        // main-thread posts reach the listener.
        for (int i = 0; i < 1000 && !listener.updated; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("scan did not finish", listener.updated);
        return listener;
    }

    @Test
    public void scanReportsBothGamesAndANewManagerLoadsTheCache() throws Exception {
        StorageEntry root = StorageEntry.fromUri(ExternalStorageProvider.treeUri("Games"));
        RecordingListener first = scan(Collections.singletonList(root));
        assertEquals(1, first.added.size());
        List<VisualNovel> found = first.added.get(0);
        assertEquals(2, found.size());
        // The order of the reported games is not fixed, so the catalogued one is told apart by
        // isPersisted.
        VisualNovel known = found.get(0).isPersisted() ? found.get(0) : found.get(1);
        VisualNovel other = found.get(0).isPersisted() ? found.get(1) : found.get(0);
        assertEquals(1, known.getId());
        assertEquals("Example Novel", known.getTitleOrDefault());
        // The source comes from the script's savedir line.
        assertEquals("save", known.getSource());
        assertFalse(other.isPersisted());
        assertEquals("Other_Game", other.getDirectoryName());
        // A game without a catalogue entry is titled after its folder, the underscore becoming a
        // space.
        assertEquals("Other Game", other.getTitleOrDefault());
        // The first scan leaves the cache file in the app's files folder, named by the
        // metadata_file_name string.
        assertTrue(new File(context.getFilesDir(), context.getString(R.string.metadata_file_name)).exists());

        // The next manager reports the cached games, and the scan finds no game twice.
        RecordingListener second = scan(Collections.singletonList(root));
        assertEquals(1, second.added.size());
        assertEquals(2, second.added.get(0).size());
        for (VisualNovel game : second.added.get(0)) {
            // One path each shows that the game found both in the cache and by the scan is merged,
            // not listed twice.
            assertEquals(1, game.getPathCount());
            assertEquals(game.isPersisted() ? "Known" : "Other_Game", game.getPaths().get(0).getFilePath());
        }
    }

    @Test
    public void aLibraryOfSeveralHundredGamesIsCachedAndLoadedWhole() throws Exception {
        // Long folder names make each cached record large, so the cache holds far more data than
        // in the other tests.
        for (int i = 0; i < 300; i++) {
            write(new File(games, "Many/A_visual_novel_with_a_long_folder_name_" + i + "/0.txt"), new byte[0]);
        }
        // Scanning only Games/Many keeps the two setUp games out of this library.
        scan(Collections.singletonList(StorageEntry.fromUri(ExternalStorageProvider.treeUri("Games/Many"))));

        // Only the cache can report the games to a scan with no roots.
        RecordingListener listener = scan(Collections.<StorageEntry>emptyList());
        assertEquals(1, listener.added.size());
        assertEquals(300, listener.added.get(0).size());
    }

    @Test
    public void aCacheWrittenAsOneUtfStringStillLoads() throws Exception {
        write(new File(games, "Old_Game/0.txt"), new byte[0]);
        VisualNovel saved = new VisualNovel(new LocalFile(new File(games, "Old_Game/0.txt")), null, null, "Old_Game");
        String fileName = context.getString(R.string.metadata_file_name);
        // The cache is written as a single writeUTF string inside an ObjectOutputStream, a layout
        // the manager must still read.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeUTF(new JSONArray().put(saved.getRecord().toJson()).toString());
        }

        RecordingListener listener = scan(Collections.<StorageEntry>emptyList());
        assertEquals(1, listener.added.size());
        assertEquals("Old_Game", listener.added.get(0).get(0).getDirectoryName());
    }

    @Test
    public void savedLibraryLoadsAndMovesNewlyCataloguedGamesWithTheirSettings() throws Exception {
        StorageEntry script = new LocalFile(new File(games, "Summer_Letters/0.txt"));
        write(new File(games, "Summer_Letters/0.txt"), new byte[0]);
        // Saved while the catalogue did not know the game: named by its folder, with a second
        // entry from a provider that the cache drops.
        VisualNovel saved = new VisualNovel(script, null, null, "Summer_Letters");
        // The path comes from the downloads provider and has no file behind it.
        saved.addPath(new SafDocumentFile(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:12")));
        VNDatabase.VNSettingsDao dao = VNDatabase.getInstance(context).settingsDao();
        // Index 1 selects that provider path; the settings row is stored under the folder name.
        Executors.newSingleThreadExecutor().submit(() -> saved.setPathIndex(1, dao)).get();
        // GameSaver writes the cache that the empty scan below reads back.
        new GameSaver(context).save(Collections.singletonList(saved));

        RecordingListener listener = scan(Collections.<StorageEntry>emptyList());
        assertEquals(1, listener.added.size());
        VisualNovel game = listener.added.get(0).get(0);
        // The loaded game now carries catalogue id 2 and only the local script entry.
        assertEquals(2, game.getId());
        assertEquals(Arrays.asList(script), game.getEntries());
        // The settings row saved under the folder name now belongs to the catalogue id.
        SettingsExtra settings = Executors.newSingleThreadExecutor().submit(() -> dao.queryByGameId(2)).get();
        assertNotNull(settings);
        // The row keeps the path index of 1 it was saved with.
        assertEquals(1, settings.gamePathIndex);
    }
}
