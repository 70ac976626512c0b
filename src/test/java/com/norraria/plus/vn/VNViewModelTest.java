/*
 * Checks the save search of VNViewModel on real files in a temporary folder. The game has two
 * paths and the selected one does not exist; startSearch is awaited by polling the save-data
 * LiveData. The search must drop the missing path and reset the index to 0. It reports the game
 * folder and its Extra sub-folder as entries, mapping the main one to its save files in order and
 * the child one to nothing.
 */
package com.norraria.plus.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocalFile;
import unnamed.StorageEntry;

@RunWith(RobolectricTestRunner.class)
public class VNViewModelTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        VNDatabase.instance.close();
        VNDatabase.instance = null;
    }

    /**
     * mkdirs returns false when the folder already exists, hence the isDirectory fallback;
     * createNewFile fails the test if the file is already there.
     */
    private File newFile(String path) throws Exception {
        File file = new File(folder.getRoot(), path);
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void saveSearchDropsUnreadablePathsAndListsEachGamesSaves() throws Exception {
        File script = newFile("My_Game/0.txt");
        newFile("My_Game/saves/save2.dat");
        newFile("My_Game/saves/save1.dat");
        newFile("My_Game/saves/notes.txt");
        newFile("My_Game/Extra/00.txt");
        // The game was found in two places; the selected second one is gone.
        VisualNovel game = new VisualNovel(new LocalFile(script), "saves", null, "My_Game");
        game.addPath(new LocalFile(new File(folder.getRoot(), "Gone/0.txt")));
        VNDatabase.VNSettingsDao dao = VNDatabase.getInstance(RuntimeEnvironment.getApplication()).settingsDao();
        // Index 1 selects the Gone path, which was never created on disk.
        Executors.newSingleThreadExecutor().submit(() -> game.setPathIndex(1, dao)).get();

        VNViewModel viewModel = new ViewModelProvider(new ViewModelStore(),
                new VNViewModelFactory(RuntimeEnvironment.getApplication(), game)).get(VNViewModel.class);
        viewModel.startSearch();
        // Up to 500 polls of 10 ms, idling the looper so results posted from the search are
        // delivered.
        for (int i = 0; i < 500 && viewModel.getSaveDataLive().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(viewModel.isSearching());
        assertEquals(1, game.getPathCount());
        assertEquals(0, game.getProgress().getGameIndex());
        // Raw casts, since the LiveData values are read without their generic types.
        Map<VNViewModel.SaveEntry, List<StorageEntry>> saves = (Map) viewModel.getSaveDataLive().getValue();
        List<VNViewModel.SaveEntry> found = (List) viewModel.getSearchResults().getValue();
        assertEquals(2, found.size());
        VNViewModel.SaveEntry main = found.get(0);
        VNViewModel.SaveEntry child = found.get(1);
        assertEquals(new LocalFile(script.getParentFile()), main.path);
        assertFalse(main.isChild);
        List<StorageEntry> mainSaves = saves.get(main);
        // notes.txt is not counted: only save1.dat and save2.dat, ordered by number though save2
        // was created first, with getGroup(1) giving that number.
        assertEquals(2, mainSaves.size());
        assertEquals("1", mainSaves.get(0).getGroup(1));
        assertEquals("2", mainSaves.get(1).getGroup(1));
        // A game in a sub-folder is listed as a child game, here with no saves yet.
        assertTrue(child.isChild);
        assertEquals(new LocalFile(new File(script.getParentFile(), "Extra")), child.path);
        assertNull(saves.get(child));
    }
}
