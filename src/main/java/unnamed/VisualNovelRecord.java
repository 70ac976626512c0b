/*
 * Holds a visual novel's identity, metadata, cover and screenshot image links, and the storage
 * entries of its scripts. A record comes from a bare constructor for a game with no metadata, from
 * delimited metadata strings, from the map made by toJson, or from a Parcel written by
 * writeToParcel. Each writer and its reader must keep the same keys or field order. The other
 * methods format length and date for display, log details, and add or remove scripts without
 * duplicates.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norraria.plus.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisualNovelRecord implements Parcelable {
    /**
     * Android rebuilds records from parcels through this creator, which reaches the Parcel
     * constructor via the two-argument overload.
     */
    public static final Parcelable.Creator<VisualNovelRecord> CREATOR = new ParcelCreator();

    static final class ParcelCreator implements Parcelable.Creator<VisualNovelRecord> {
        @Override // android.os.Parcelable.Creator
        public VisualNovelRecord createFromParcel(Parcel in) {
            return new VisualNovelRecord(in, null);
        }

        @Override // android.os.Parcelable.Creator
        public VisualNovelRecord[] newArray(int size) {
            return new VisualNovelRecord[size];
        }
    }

    public final ImageLink cover;
    public final long gameId;
    public final String gameName;
    public final int gameLength;
    public final Calendar releaseDate;
    public final boolean isSfw;
    /**
     * Starts empty in every constructor. The metadata constructors add their script directly,
     * while addScript and the JSON reader skip entries equal to one already present.
     */
    public final List<StorageEntry> scripts = new ArrayList<>();
    public final String stringId;
    public final String saveFolderName;
    public final String englishTitle;
    public final String originalTitle;
    public final String koreanTitle;
    public final boolean isVerified;
    public final ImageLink[] screenshots;

    public VisualNovelRecord(Parcel in, ParcelCreator creator) {
        this(in);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a record for a game without known metadata: id -1, sfw, and no cover, titles, release
     * date or screenshots. So formatLength gives an empty string and formatReleaseDate gives
     * "???".
     */
    public VisualNovelRecord(StorageEntry script, String saveFolderName, String name, String stringId) {
        this.scripts.add(script);
        this.saveFolderName = saveFolderName;
        this.gameId = -1L;
        this.gameName = name;
        this.stringId = stringId;
        this.cover = null;
        this.isSfw = true;
        this.englishTitle = null;
        this.originalTitle = null;
        this.koreanTitle = null;
        this.gameLength = 0;
        this.releaseDate = null;
        this.screenshots = null;
        this.isVerified = false;
    }

    public VisualNovelRecord(long gameId, StorageEntry script, String saveFolderName, String name, String stringId, String englishTitle, String originalTitle, String koreanTitle, String cover, boolean censor, boolean isSfw, int gameLength, String releaseDate, String screenshots, boolean isVerified) {
        // -1 is the id the bare constructor uses for an unknown game, so metadata with that id is
        // rejected.
        if (gameId == -1) {
            throw new IllegalStateException("Cannot have known vn metadata without id");
        }
        this.gameId = gameId;
        this.gameName = name;
        this.stringId = stringId;
        this.scripts.add(script);
        this.saveFolderName = saveFolderName;
        this.englishTitle = englishTitle;
        this.originalTitle = originalTitle;
        this.koreanTitle = koreanTitle;
        this.isSfw = isSfw;
        this.isVerified = isVerified;
        String[] coverParts;
        // A cover with at least two pipe-separated parts passes the first two to the two-string
        // ImageLink constructor, so "a|b" gives ImageLink("a", "b", censor). A null cover, or one
        // without a pipe, goes whole to the single-string constructor.
        if (cover != null && (coverParts = cover.split("\\|")).length >= 2) {
            this.cover = new ImageLink(coverParts[0], coverParts[1], censor);
        } else {
            this.cover = new ImageLink(cover, censor);
        }
        this.gameLength = gameLength;
        this.releaseDate = Calendar.getInstance();
        // The date must be "year-month" or "year-month-day". A month of 7 becomes Calendar month
        // 6, and a missing day becomes 1. The time of day stays at the current time from
        // getInstance. Fewer than two parts or a non-numeric part throws.
        String[] dateParts = releaseDate.split("-");
        this.releaseDate.set(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]) - 1, dateParts.length >= 3 ? Integer.parseInt(dateParts[2]) : 1);
        // Entries are semicolon-separated "x|y", and ImageLink gets x and whether y equals "0", so
        // "a|0;b|1" gives two links, true then false. An entry without a pipe throws, and an empty
        // string gives an empty array rather than null.
        if (!screenshots.isEmpty()) {
            String[] entries = screenshots.split(";");
            this.screenshots = new ImageLink[entries.length];
            for (int i = 0; i < entries.length; i++) {
                String[] parts = entries[i].split("\\|");
                this.screenshots[i] = new ImageLink(parts[0], parts[1].equals("0"));
            }
            return;
        }
        this.screenshots = new ImageLink[0];
    }

    /**
     * A null cover, screenshot array or string goes to put as null, which makes org.json drop the
     * key; the JSON constructor reads those keys only when present.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", this.gameId);
        json.put("gameName", this.gameName);
        json.put("stringId", this.stringId);
        ImageLink imageLink = this.cover;
        json.put("cover", imageLink != null ? imageLink.toJson() : null);
        JSONArray scriptPaths = new JSONArray();
        for (StorageEntry entry : this.scripts) {
            scriptPaths.put(entry.toJson());
        }
        json.put("scriptPaths", scriptPaths);
        json.put("saveFolderName", this.saveFolderName);
        json.put("englishTitle", this.englishTitle);
        json.put("originalTitle", this.originalTitle);
        json.put("koreanTitle", this.koreanTitle);
        json.put("isSfw", this.isSfw);
        json.put("gameLength", this.gameLength);
        Calendar calendar = this.releaseDate;
        // The "releaseData" key is shared with the JSON constructor, and 0 stands for no date;
        // renaming it on one side loses dates written by the other.
        json.put("releaseData", calendar != null ? calendar.getTimeInMillis() : 0L);
        if (this.screenshots != null) {
            JSONArray screenshotsArray = new JSONArray();
            for (ImageLink screenshot : this.screenshots) {
                screenshotsArray.put(screenshot.toJson());
            }
            json.put("screenshots", screenshotsArray);
        } else {
            json.put("screenshots", null);
        }
        json.put("isVerified", this.isVerified);
        return json;
    }

    /**
     * id, scriptPaths, isSfw and isVerified are required and throw JSONException when missing.
     * Other keys fall back to null, or to 0 for gameLength.
     */
    public VisualNovelRecord(JSONObject json) throws JSONException {
        this.gameId = json.getLong("id");
        this.gameName = json.has("gameName") ? json.getString("gameName") : null;
        this.stringId = json.has("stringId") ? json.getString("stringId") : null;
        this.cover = json.has("cover") ? new ImageLink(json.getJSONObject("cover")) : null;
        JSONArray scriptArray = json.getJSONArray("scriptPaths");
        for (int i = 0; i < scriptArray.length(); i++) {
            JSONObject scriptJson = scriptArray.getJSONObject(i);
            if (scriptJson != null) {
                StorageEntry entry = StorageEntry.fromJson(scriptJson);
                // Entries that StorageEntry.fromJson cannot build are skipped, and addScript drops
                // repeats.
                if (entry != null) {
                    this.addScript(entry);
                }
            }
        }
        this.saveFolderName = json.has("saveFolderName") ? json.getString("saveFolderName") : null;
        this.englishTitle = json.has("englishTitle") ? json.getString("englishTitle") : null;
        this.originalTitle = json.has("originalTitle") ? json.getString("originalTitle") : null;
        this.koreanTitle = json.has("koreanTitle") ? json.getString("koreanTitle") : null;
        this.isSfw = json.getBoolean("isSfw");
        this.gameLength = json.has("gameLength") ? json.getInt("gameLength") : 0;
        Calendar date = null;
        if (json.has("releaseData")) {
            long timeMillis = json.getLong("releaseData");
            // Zero, which toJson writes for a record without a date, and negative values both map
            // back to no date.
            if (timeMillis > 0) {
                date = Calendar.getInstance();
                date.setTimeInMillis(timeMillis);
            } else {
                date = null;
            }
        }
        this.releaseDate = date;
        // An absent key gives null screenshots rather than an empty array, matching what toJson
        // omits.
        if (json.has("screenshots")) {
            JSONArray screenshotsArray = json.getJSONArray("screenshots");
            this.screenshots = new ImageLink[screenshotsArray.length()];
            for (int i = 0; i < screenshotsArray.length(); i++) {
                this.screenshots[i] = new ImageLink(screenshotsArray.getJSONObject(i));
            }
        } else {
            this.screenshots = null;
        }
        this.isVerified = json.getBoolean("isVerified");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        long releaseMillis = 0;
        dest.writeLong(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.stringId);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelableArray(this.scripts.toArray(new StorageEntry[0]), flags);
        dest.writeString(this.saveFolderName);
        dest.writeString(this.englishTitle);
        dest.writeString(this.originalTitle);
        dest.writeString(this.koreanTitle);
        dest.writeInt(this.isSfw ? 1 : 0);
        dest.writeInt(this.gameLength);
        Calendar calendar = this.releaseDate;
        if (calendar != null) {
            releaseMillis = calendar.getTimeInMillis();
        }
        dest.writeLong(releaseMillis);
        // A null array is recorded, so createTypedArray on the reading side returns null again.
        dest.writeTypedArray(this.screenshots, 0);
        dest.writeInt(this.isVerified ? 1 : 0);
    }

    /**
     * Reads fields in writeToParcel's order; any reordering misaligns every later field.
     */
    public VisualNovelRecord(Parcel in) {
        this.gameId = in.readLong();
        this.gameName = in.readString();
        this.stringId = in.readString();
        this.cover = (ImageLink) in.readParcelable(ImageLink.class.getClassLoader());
        // The array comes back as Parcelable[], so each element is cast; a null array leaves the
        // list empty.
        Parcelable[] parcels = in.readParcelableArray(StorageEntry.class.getClassLoader());
        if (parcels != null) {
            for (Parcelable script : parcels) {
                this.scripts.add((StorageEntry) script);
            }
        }
        this.saveFolderName = in.readString();
        this.englishTitle = in.readString();
        this.originalTitle = in.readString();
        this.koreanTitle = in.readString();
        this.isSfw = in.readInt() == 1;
        this.gameLength = in.readInt();
        long time = in.readLong();
        Calendar calendar = null;
        if (time > 0) {
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
        }
        this.releaseDate = calendar;
        this.screenshots = in.createTypedArray(ImageLink.CREATOR);
        this.isVerified = in.readInt() == 1;
    }

    /**
     * gameLength indexes the vn_game_length array, and the chosen entry is a format pattern filled
     * with the hours label. 0 gives an empty string, and an index past the array throws.
     */
    public String formatLength(Context context) {
        if (this.gameLength == 0) {
            return "";
        }
        return String.format(context.getResources().getStringArray(R.array.vn_game_length)[this.gameLength], context.getString(R.string.label_hours));
    }

    public void addScript(StorageEntry script) {
        if (!this.scripts.contains(script)) {
            this.scripts.add(script);
        }
    }

    /**
     * Removes only the first equal entry, which is the only one when scripts were added through
     * addScript.
     */
    public void removeScript(StorageEntry script) {
        int index = this.scripts.indexOf(script);
        if (index != -1) {
            this.scripts.remove(index);
        }
    }

    /**
     * Returns a new list of each script's parent, one per script, so scripts sharing a parent give
     * repeated entries.
     */
    public List<StorageEntry> getScriptFolders() {
        List<StorageEntry> rootFolders = new ArrayList<>();
        for (StorageEntry entry : this.scripts) {
            rootFolders.add(entry.getParent());
        }
        return rootFolders;
    }

    /**
     * Uses the default locale's long date style.
     */
    public String formatReleaseDate() {
        if (this.releaseDate == null) {
            return "???";
        }
        return DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(new Date(this.releaseDate.getTimeInMillis()));
    }

    /**
     * Writes the id, the first script's path and both titles to DebugLog, substituting "null" or
     * "unknown" where values are missing.
     */
    public void logDetails() {
        DebugLog.putLong("id", this.gameId);
        String path = null;
        if (this.scripts.isEmpty()) {
            path = "null";
        } else {
            path = this.scripts.get(0).toString();
        }
        DebugLog.putString("path", path);
        DebugLog.putString("name", this.englishTitle == null ? "unknown" : this.englishTitle);
        DebugLog.putString("original", this.originalTitle == null ? "unknown" : this.originalTitle);
    }

    /**
     * Returns the record's own list, so changes made by the caller alter the record.
     */
    public List<StorageEntry> getScripts() {
        return this.scripts;
    }

    public long getGameId() {
        return this.gameId;
    }

    public ImageLink getCover() {
        return this.cover;
    }
}
