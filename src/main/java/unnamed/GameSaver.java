package unnamed;

import android.content.Context;

import com.norraria.plus.R;
import com.norraria.plus.vn.VisualNovel;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores the library list as the scan cache, in the form GameCacheManager.saveCache writes and
 * loadCache reads: one String object holding a JSON array of game records.
 */
public class GameSaver {
    public final Context context;

    public GameSaver(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Replaces the cache file with the given games. Errors are logged, never thrown.
     */
    public void save(List<VisualNovel> games) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (VisualNovel game : games) {
                jsonArray.put(game.getRecord().toJson());
            }
            String fileName = this.context.getString(R.string.metadata_file_name);
            try (ObjectOutputStream out = new ObjectOutputStream(this.context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
                out.writeObject(jsonArray.toString());
            }
        } catch (JSONException | IOException e) {
            DebugLog.logException(e);
        }
    }
}
