package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Walks a scan root for game folders: folders that directly hold nscript.dat, 0.txt or 00.txt. A
 * game folder's sub-folders belong to its game and are not walked, and folders in knownPaths are
 * skipped. The script entries found under the root go to the callback in one list.
 */
public class AndroidScanner extends GameCacheManager.ScanPlatform {
    public static final Pattern GAME_FILES = Pattern.compile("^(nscript\\.dat|0\\.txt|00\\.txt)$");
    // Folders deeper than this below a root are not walked.
    public static final int MAX_DEPTH = 5;

    public AndroidScanner(Context context, NameResolver resolver) {
        super(context, resolver);
    }

    @Override
    public void scanRoot(StorageEntry root, GameCacheManager.ResultCallback callback) {
        List<StorageEntry> scripts = new ArrayList<>();
        walk(root, 0, scripts);
        if (!scripts.isEmpty() && !isCancelled()) {
            callback.onGames(scripts);
        }
    }

    private void walk(StorageEntry dir, int depth, List<StorageEntry> scripts) {
        if (isCancelled()) {
            return;
        }
        StorageEntry[] children = dir.listFiles(this.context);
        StorageEntry[] gameFiles = dir.filterByPattern(children, GAME_FILES);
        if (gameFiles.length > 0) {
            if (!this.knownPaths.contains(dir.toString())) {
                scripts.add(gameFiles[0]);
            }
            return;
        }
        if (depth < MAX_DEPTH) {
            for (StorageEntry child : children) {
                if (child.isDirectory(this.context)) {
                    walk(child, depth + 1, scripts);
                }
            }
        }
    }
}
