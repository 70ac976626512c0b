/*
 * Opens a bundled SQLite database through SQLiteAssetHelper and maps its rows to VisualNovel
 * objects. resolveGames returns one object per lookup key, using a placeholder when nothing
 * matches, while resolveEntries returns only matched entries, with the source paths added. Both
 * run their queryGame lookups inside one transaction and are synchronized on this helper. A lookup
 * matches either game_name or string_id over the joined lookup and visual_novels tables.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.content.pm.PackageInfoCompat;

import com.norraria.plus.vn.VisualNovel;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VndbDatabase extends SQLiteAssetHelper {

    public VndbDatabase(Context context) {
        // The schema version is the app's version code, and setForcedUpgrade makes
        // SQLiteAssetHelper replace the stored copy with the asset whenever that version rises, so
        // each update that raises the version code reloads the database.
        super(context, "vndb.db", null, getVersionCode(context));
        setForcedUpgrade();
    }

    public static int getVersionCode(Context ctx) {
        try {
            // The long version code is cast to int, which keeps only its low 32 bits. If the
            // package lookup fails, the stack trace is printed and 1 is returned.
            return (int) PackageInfoCompat.getLongVersionCode(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return 1;
    }

    public synchronized List<VisualNovel> resolveGames(List<LookupKey> static_ids, List<LookupKey> string_ids) {
        SQLiteDatabase db = this.getReadableDatabase();
        List<VisualNovel> visualNovels = new ArrayList<>();

        try {
            // queryGame calls getReadableDatabase again and gets the same open instance, so its
            // queries run inside this transaction. setTransactionSuccessful is reached only if
            // nothing in the loops throws, and endTransaction in the finally block closes the
            // transaction either way.
            db.beginTransaction();

            // The output holds all static_ids results followed by all string_ids results, one per
            // key. With two static keys of which only the first matches, plus one unmatched string
            // key, the list is [match, VisualNovel(path, locale, id, null), VisualNovel(path,
            // locale, null, id)].
            for (LookupKey key : static_ids) {
                VisualNovel visualNovel = this.queryGame(key, "game_name");
                if (visualNovel != null) {
                    visualNovels.add(visualNovel);
                    continue;
                }

                visualNovels.add(new VisualNovel(key.path, key.locale, key.identifier, null));
            }

            for (LookupKey key : string_ids) {
                VisualNovel visualNovel = this.queryGame(key, "string_id");
                if (visualNovel != null) {
                    visualNovels.add(visualNovel);
                    continue;
                }

                visualNovels.add(new VisualNovel(key.path, key.locale, null, key.identifier));
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return visualNovels;
    }

    public final VisualNovel queryGame(LookupKey key, String idColumn) {
        SQLiteDatabase db = this.getReadableDatabase();

        // idColumn is concatenated into the SQL, so it must be a column name, and the callers here
        // pass only the literals game_name and string_id. The identifier is bound as a parameter,
        // and try-with-resources closes the cursor.
        try (Cursor c = db.rawQuery("SELECT * FROM lookup NATURAL JOIN visual_novels WHERE " + idColumn + "=?", new String[] { key.identifier })) {

            // Only the first matching row is used. image_nsfw and nsfw are passed as true when
            // their column holds anything but 1, while verified is true only when it equals 1.
            if (c.moveToFirst()) {
                return new VisualNovel(
                        c.getLong(c.getColumnIndex("id")),
                        key.path,
                        key.locale,
                        idColumn.equals("game_name") ? key.identifier : null,
                        idColumn.equals("string_id") ? key.identifier : null,
                        c.getString(c.getColumnIndex("title")),
                        c.getString(c.getColumnIndex("original_title")),
                        c.getString(c.getColumnIndex("korean_game_title")),
                        c.getString(c.getColumnIndex("image")),
                        c.getInt(c.getColumnIndex("image_nsfw")) != 1,
                        c.getInt(c.getColumnIndex("nsfw")) != 1,
                        c.getInt(c.getColumnIndex("game_length")),
                        c.getString(c.getColumnIndex("release")),
                        c.getString(c.getColumnIndex("screenshots")),
                        c.getInt(c.getColumnIndex("verified")) == 1
                );
            }
        } catch (Exception e) {
            // Any exception from the query or from a column getter is printed and ends in a null
            // result, the same as when no row matches.
            e.printStackTrace();
        }

        String.format("Cannot find data of %s with path '%s' with identifier of '%s'", idColumn, key.path, key.identifier);

        return null;
    }

    public synchronized List<VisualNovel> resolveEntries(Collection<VisualNovel> entries) {
        List<VisualNovel> games = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();

        try {
            db.beginTransaction();

            // Persisted entries, entries without either id and entries with no match are all
            // dropped, so the result can be shorter than the input. For example, given one
            // persisted entry, one matching entry and one with no ids, only the matching one is
            // returned.
            for (VisualNovel visualNovel : entries) {
                VisualNovel other;
                if (!visualNovel.isPersisted()) {
                    // The identifier takes precedence, and getDirectoryName is tried with
                    // string_id only when the identifier is null. getEntries() must be non-empty,
                    // because its first element becomes the key path, while the record's
                    // saveFolderName fills the locale slot.
                    if (visualNovel.getIdentifier() != null) {
                        other = this.queryGame(new LookupKey(visualNovel.getIdentifier(), visualNovel.getEntries().get(0), visualNovel.getRecord().saveFolderName), "game_name");
                    } else if (visualNovel.getDirectoryName() != null) {
                        other = this.queryGame(new LookupKey(visualNovel.getDirectoryName(), visualNovel.getEntries().get(0), visualNovel.getRecord().saveFolderName), "string_id");
                    } else {
                        other = null;
                        // The error is logged through DebugLog rather than thrown, so an entry
                        // without ids does not stop the loop.
                        DebugLog.logError(new NullPointerException("Game has no id!!"));
                    }
                } else {
                    other = null;
                }

                if (other != null) {
                    // Every path the source entry holds is carried over to the match before it
                    // is returned.
                    for (StorageEntry path : visualNovel.getEntries()) {
                        other.addPath(path);
                    }

                    games.add(other);
                }
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return games;
    }

    /**
     * Value object for one lookup: the id to match, the storage entry it came from, and a locale
     * that is copied into the result. create is equivalent to calling the constructor.
     */
    public static final class LookupKey {
        public final String identifier;
        public final StorageEntry path;
        public final String locale;
        public LookupKey(String identifier, StorageEntry path, String locale) {
            this.identifier = identifier;
            this.path = path;
            this.locale = locale;
        }

        public static LookupKey create(String identifier, StorageEntry path, String locale) {
            return new LookupKey(identifier, path, locale);
        }
    }
}
