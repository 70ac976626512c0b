package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.provider.DocumentsContract;

import com.android.externalstorage.ExternalStorageProvider;
import com.norraria.plus.utils.file.FileContentProvider;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StorageEntryTest {
    private static final Pattern GAME_FILES = Pattern.compile("^(nscript\\.dat|0\\.txt|00\\.txt)$");
    private static final Set<String> CHILDREN = new HashSet<>(Arrays.asList("My_Game", "readme.txt"));

    private Context context;
    private File games;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Robolectric creates no provider on its own: the app's own one starts the factory.
        Robolectric.setupContentProvider(FileContentProvider.class);
        Robolectric.setupContentProvider(ExternalStorageProvider.class, ExternalStorageProvider.AUTHORITY);
        games = new File(Environment.getExternalStorageDirectory(), "Games");
        assertTrue(new File(games, "My_Game").mkdirs());
        assertTrue(new File(games, "My_Game/0.txt").createNewFile());
        assertTrue(new File(games, "readme.txt").createNewFile());
    }

    private static Set<String> names(StorageEntry[] entries) {
        Set<String> names = new HashSet<>();
        for (StorageEntry entry : entries) {
            names.add(entry.getFilePath());
        }
        return names;
    }

    @Test
    public void manifestProviderInitialisesTheFactory() throws Exception {
        StorageEntryFactory.INSTANCE.init(null);
        ProviderInfo info = context.getPackageManager().resolveContentProvider("com.norraria.plus.files", 0);
        Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class));
        assertSame(context, StorageEntryFactory.INSTANCE.getAppContext());
    }

    @Test
    public void scopedTreeListsChildrenThroughTheDocumentsProvider() {
        ShadowEnvironment.setIsExternalStorageLegacy(false);
        assertTrue(StorageEntry.isScopedStorage());
        StorageEntry tree = StorageEntry.fromUri(ExternalStorageProvider.treeUri("Games"));
        assertEquals(SafDocumentFile.class, tree.getClass());
        assertEquals(CHILDREN, names(tree.listFiles(context)));
        StorageEntry game = tree.getChild(context, "My_Game");
        assertTrue(game.isDirectory(context));
        assertEquals("0.txt", game.listFilesMatching(context, GAME_FILES)[0].getFilePath());
        assertEquals(StorageEntry.STORAGE_PREFIX + "Games/My_Game", game.getDisplayName());
        // A save folder is found by its path under the game's folder.
        assertEquals("0.txt", tree.getChildByPath("My_Game").listFilesMatching(context, GAME_FILES)[0].getFilePath());
        // Scoped storage scans the saved folders only.
        assertNull(StorageEntry.getFileGroups().images);
    }

    @Test
    public void legacyFileEntryListsChildren() {
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        assertFalse(StorageEntry.isScopedStorage());
        StorageEntry folder = StorageEntry.fromUri(Uri.fromFile(games));
        assertEquals(LocalFile.class, folder.getClass());
        assertEquals(CHILDREN, names(folder.listFiles(context)));
        assertEquals("0.txt", folder.getChild(context, "My_Game").listFilesMatching(context, GAME_FILES)[0].getFilePath());
        // Legacy storage scans the primary volume.
        StorageEntry.FileGroups groups = StorageEntry.getFileGroups();
        assertEquals(new LocalFile(Environment.getExternalStorageDirectory()), groups.images[0]);
        assertNull(groups.videos);
    }

    @Test
    public void onlyExternalStorageTreesMapToLocalFiles() {
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        StorageEntry tree = StorageEntry.fromUri(ExternalStorageProvider.treeUri("Games"));
        assertEquals(TreeDocumentFile.class, tree.getClass());
        assertEquals(tree, new LocalFile(games));
        assertEquals(new LocalFile(games), tree);
        assertEquals(CHILDREN, names(tree.listFiles(context)));
        // Entries the scan keeps have an externalstorage authority or none.
        assertTrue(tree.getUri().getAuthority().contains("externalstorage"));
        assertTrue(new LocalFile(games).getUri().getAuthority().isEmpty());

        StorageEntry downloads = StorageEntry.fromUri(DocumentsContract.buildTreeDocumentUri("com.android.providers.downloads.documents", "raw:/Games"));
        assertEquals(SafDocumentFile.class, downloads.getClass());
        assertEquals(StorageEntry.DOWNLOADS_PATH, ((SafDocumentFile) downloads).volumeName);
        SafDocumentFile appDocument = new SafDocumentFile(DocumentsContract.buildDocumentUri("org.example.appdoc", "a"));
        assertEquals(StorageEntry.APPDOC_PATH, appDocument.volumeName);
    }

    @Test
    public void entriesSurviveJsonAndParcel() throws Exception {
        ShadowEnvironment.setIsExternalStorageLegacy(false);
        StorageEntry document = StorageEntry.fromUri(ExternalStorageProvider.treeUri("Games")).getChild(context, "My_Game");
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        StorageEntry treeDocument = StorageEntry.fromUri(ExternalStorageProvider.treeUri("Games")).getChildByPath("My_Game");
        for (StorageEntry entry : new StorageEntry[]{document, treeDocument, new LocalFile(new File(games, "My_Game"))}) {
            Parcel parcel = Parcel.obtain();
            parcel.writeParcelable(entry, 0);
            parcel.setDataPosition(0);
            StorageEntry fromParcel = parcel.readParcelable(StorageEntry.class.getClassLoader());
            StorageEntry fromJson = StorageEntry.fromJson(new JSONObject(entry.toJson().toString()));
            for (StorageEntry copy : new StorageEntry[]{fromParcel, fromJson}) {
                assertEquals(entry.getClass(), copy.getClass());
                assertEquals(entry, copy);
                assertEquals(entry.hashCode(), copy.hashCode());
                assertEquals(entry.getDisplayName(), copy.getDisplayName());
                assertEquals(CHILDREN, names(copy.getParent().listFiles(context)));
            }
        }
    }

    @Test
    public void heldTreeGrantGivesTheFileAsADocument() {
        ShadowEnvironment.setIsExternalStorageLegacy(true);
        File game = new File(games, "My_Game");
        assertNull(StorageEntryFactory.INSTANCE.findTreeDocument(context, game));
        context.getContentResolver().takePersistableUriPermission(ExternalStorageProvider.treeUri("Games"), 3);
        StorageEntry document = StorageEntryFactory.INSTANCE.findTreeDocument(context, game);
        assertEquals("primary:Games/My_Game", DocumentsContract.getDocumentId(document.getUri()));
        assertEquals(document, new LocalFile(game));
    }
}
