/*
 * Wraps a game record together with its per-game stored settings and carries both between
 * components as a Parcelable. Accessors forward to the record. Title, image and cover helpers pick
 * among its fields depending on whether the game has an id, the user's title preference and the
 * device locale. `syncProgress` loads settings lazily through the DAO by id, name or directory
 * string and inserts a fresh row when none exists. `setFontScaling` and `setPathIndex` call it
 * first, then write back only changed values with a renewed expiry.
 */
package com.norraria.plus.vn;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.norraria.plus.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import unnamed.ImageLink;
import unnamed.SettingsExtra;
import unnamed.StorageEntry;
import unnamed.VisualNovelRecord;

public class VisualNovel implements Parcelable {

    public final VisualNovelRecord novel;
    /**
     * Null until `syncProgress` loads or inserts a row, or a parcel carries one.
     */
    public SettingsExtra progress;

    public static final Parcelable.Creator<VisualNovel> CREATOR = new Parcelable.Creator<VisualNovel>() {

        @Override
        public VisualNovel createFromParcel (Parcel source) {
            return new VisualNovel(source);
        }

        @Override
        public VisualNovel[] newArray(int size) {
            return new VisualNovel[size];
        }
    };

    public VisualNovel (VisualNovelRecord model) {
        novel = model;
    }

    public VisualNovel (StorageEntry parent, String name, String stringId, String date) {
        novel = new VisualNovelRecord(parent, name, stringId, date);
    }

    public VisualNovel (long id, StorageEntry parent, String name, String stringId, String release,
                        String length, String characters, String japaneseTitle, String koreanTitle,
                        boolean download, boolean grater, int commit, String cover, String mediaCover,
                        boolean linux) {
        novel = new VisualNovelRecord(id, parent, name, stringId, release, length, characters,
                japaneseTitle, koreanTitle, download, grater, commit, cover, mediaCover, linux);
    }

    /**
     * Reads in the order `writeToParcel` writes, record first and settings second; changing either
     * side alone breaks unparcelling.
     */
    public VisualNovel (Parcel source) {
        novel = source.readParcelable(VisualNovelRecord.class.getClassLoader());
        progress = source.readParcelable(SettingsExtra.class.getClassLoader());
    }


    public long getId() {
        return novel.getGameId();
    }

    public String getIdentifier() {
        return novel.gameName;
    }

    public String getDirectoryName() {
        return novel.stringId;
    }

    public VisualNovelRecord getRecord() {
        return novel;
    }

    public String getSource() {
        return novel.saveFolderName;
    }

    public int getPathCount() {
        return novel.getScripts().size();
    }

    public List<StorageEntry> getEntries() {
        return novel.getScripts();
    }

    public String getReleaseDateText() {
        return isPersisted() ? novel.formatReleaseDate() : "";
    }

    public String getLengthText(Context context) {
        return isPersisted() ? novel.formatLength(context) : "";
    }

    public String getTitleOrDefault() {
        // An empty English title counts as missing, so both null and "" fall back to the directory
        // name.
        return novel.englishTitle == null || novel.englishTitle.isEmpty() ? getFallbackTitle() : novel.englishTitle;
    }

    public String getFallbackTitle() {
        // Needs at least one entry with a parent: `get(0)` throws on an empty list and
        // `requireNonNull` on a missing parent. A directory named Some_Game yields "Some Game".
        StorageEntry script = Objects.requireNonNull(novel.getScripts().get(0).getParent());
        return script.getDirectoryName().replace('_', ' ');
    }

    public String getLocalizedTitle(Context context) {
        if (!isPersisted()) return getFallbackTitle();

        String title = null;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String titleKey = prefs.getString(context.getString(R.string.settings_content_game_title_key), null);
        // A stored preference wins over the locale. English picks `englishTitle`, Japanese returns
        // `originalTitle` at once, and any other value leaves `title` null.
        if (titleKey != null) {
            if (titleKey.equals(context.getString(R.string.settings_content_game_title_english)))
                title = novel.englishTitle;
            else if (titleKey.equals(context.getString(R.string.settings_content_game_title_japanese)))
                return Objects.requireNonNull(novel.originalTitle);
        }

        // Also reached when the English preference found a null `englishTitle`. Korean takes
        // `koreanTitle` and Japanese returns `originalTitle`. Chinese and Russian leave `title`
        // null so `originalTitle` is used below, and every other language takes `englishTitle`.
        if (title == null) {
            String locale = Locale.getDefault().getLanguage();
            if (locale.equals(Locale.KOREAN.getLanguage())) {
                title = novel.koreanTitle;
            } else if (locale.equals(Locale.JAPAN.getLanguage()))
                return Objects.requireNonNull(novel.originalTitle);
            else if (!locale.equals(Locale.CHINA.getLanguage()) && !locale.equals("ru")) {
                title = novel.englishTitle;
            }
        }

        // A choice that came out null or empty ends on `originalTitle`, and `requireNonNull`
        // throws if that is missing too.
        if (title == null || title.isEmpty()) {
            title = novel.originalTitle;
        }

        return Objects.requireNonNull(title);
    }

    public boolean isPersisted() {
        // An id of -1 marks a game without an id, which decides what the text, image and settings
        // methods here do.
        return getId() != -1;
    }

    public boolean isUnlocked() {
        // && binds tighter than ||. A game with an id is unlocked only when it has a cover whose
        // safe flag is set, while one without an id is always unlocked.
        return !isPersisted() ||
                this.novel.getCover() != null &&
                this.novel.getCover().safe;
    }

    public int countImages(boolean safe) {
        if (!isPersisted()) return 0;

        final ImageLink[] screenshots = novel.screenshots;
        if (screenshots == null) {
            return 0;
        } else if (!safe) {
            return screenshots.length;
        }

        // With 5 screenshots of which 2 are safe, `countImages(true)` returns 2 and
        // `countImages(false)` returns 5, matching the size of `getImages` with the same flag.
        int count = 0;
        for (ImageLink image : screenshots) {
            if (image.safe)
                count++;
        }

        return count;
    }

    public List<ImageLink> getImages(boolean safe) {
        // Unlike `countImages`, a game without an id yields null here rather than an empty result.
        if (!isPersisted()) return null;

        final List<ImageLink> images = new ArrayList<>();

        final ImageLink[] screenshots = novel.screenshots;
        if (screenshots != null) {
            if (safe) {
                for (ImageLink image : screenshots) {
                    if (image.safe)
                        images.add(image);
                }
            } else images.addAll(Arrays.asList(screenshots));
        }

        return images;
    }

    public static VisualNovel fromBundle(Bundle...bundles) {
        // Bundles are tried in argument order and null ones are skipped. The first holding a
        // parcel under the key wins, and null comes back if none does.
        for (Bundle bundle : bundles) {
            if (bundle == null) continue;
            VisualNovel result = bundle.getParcelable("visual.novel.extra");
            if (result != null) return result;
        }

        return null;
    }

    public void loadCover (ImageView view, Context context) {
        final ImageLink cover = novel.cover;
        if (cover != null) {
            cover.loadInto(view, R.drawable.placeholder, context);
        } else view.setImageDrawable(ContextCompat.getDrawable(context == null ? view.getContext() : context,
                R.drawable.placeholder));
    }

    public ImageLink getCover() {
        return novel.cover;
    }

    public SettingsExtra getProgress() {
        return progress;
    }

    public boolean setFontScaling(float scaling, VNDatabase.VNSettingsDao dao) {
        loadProgress(dao);
        // Writes only on a real change. `refreshExpiry` runs before `updateSettings` so the stored
        // row carries the new expiry, and the return value tells whether anything was saved.
        if (progress.fontScaling != scaling) {
            progress.fontScaling = scaling;
            refreshExpiry();
            dao.updateSettings(progress);
            return true;
        }
        return false;
    }

    public boolean setPathIndex(int index, VNDatabase.VNSettingsDao dao) {
        loadProgress(dao);
        if (progress.gamePathIndex != index) {
            progress.gamePathIndex = index;
            refreshExpiry();
            dao.updateSettings(progress);
            return true;
        }
        return false;
    }

    public boolean loadProgress(VNDatabase.VNSettingsDao dao) {
        return syncProgress(dao, false);
    }

    public boolean syncProgress(VNDatabase.VNSettingsDao dao, boolean update) {
        // Returns false without a query when settings are already held and no refresh is asked
        // for; with `update` true the row is read again.
        if (progress != null && !update) {
            return false;
        }

        long id = novel.gameId;
        String name = novel.gameName;
        String dir = novel.stringId;

        // Lookup goes by id for games with one, otherwise by game name, then by directory string.
        // A game with none of the three cannot be keyed and throws.
        if (isPersisted()) {
            progress = dao.queryByGameId(id);
        } else if (name != null) {
            progress = dao.queryByGameName(name);
        } else if (dir != null) {
            progress = dao.queryByStringId(dir);
        } else {
            throw new IllegalStateException("This visual novel should have an id!");
        }

        // No row matched, so a new one is keyed with the same three values. `refreshExpiry` works
        // here because `progress` is already assigned.
        if (progress == null) {
            progress = new SettingsExtra();
            progress.gameId = id;
            progress.gameName = novel.gameName;
            progress.stringId = novel.stringId;
            refreshExpiry();

            id = dao.insert(progress);
            // An insert result of -1 means no row was written. Resetting `progress` to null makes
            // the next call try again rather than keep an unsaved object.
            if (id == -1) {
                progress = null;
                return false;
            } else {
                // Keeps the new row id so later `updateSettings` calls and `updateProgress` checks
                // address that row.
                progress.id = id;
            }
        }

        return true;
    }

    // Stored settings expire 62 days after their last change.
    public final void refreshExpiry() {
        if (this.progress != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 62);
            this.progress.expiry = calendar.getTimeInMillis();
        }
    }

    public boolean updateProgress(SettingsExtra update) {
        // Accepts an update only for the same row id. `progress` must already be loaded, since its
        // id is read first.
        if (progress.id != update.id) {
            return false;
        }

        this.progress = update;
        return true;
    }

    public void removePath(StorageEntry path) {
        novel.removeScript(path);
    }

    public void addPath(StorageEntry path) {
        novel.addScript(path);
    }

    public List<StorageEntry> getPaths() {
        return novel.getScriptFolders();
    }

    public List<String> getPathNames() {
        final List<StorageEntry> paths = novel.getScriptFolders();
        final List<String> names = new ArrayList<>();

        for (int i = 0; i < paths.size(); ++i) {
            final String label = paths.get(i).getLabel();
            // Entries without a label show "???", so the names keep the length and order of
            // `getPaths`.
            names.add(label == null ? "???" : label);
        }

        return names;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(novel, flags);
        dest.writeParcelable(progress, flags);
    }
}
