package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * One game's settings: a row of visual_novel_settings (see VNDatabase_Impl for the schema). The row
 * is found by game id, else game name, else string id, and expires at expiry (epoch ms). It also
 * travels in intents as "settings.return.extra"; the parcel keeps the column order.
 */
@Entity(tableName = "visual_novel_settings",
        indices = @Index(value = {"game_id", "game_name", "string_id"}, unique = true))
public class SettingsExtra implements Parcelable {
    public static final Parcelable.Creator<SettingsExtra> CREATOR = new Parcelable.Creator<SettingsExtra>() {
        @Override
        public SettingsExtra createFromParcel(Parcel source) {
            return new SettingsExtra(source);
        }

        @Override
        public SettingsExtra[] newArray(int size) {
            return new SettingsExtra[size];
        }
    };

    // 0 until the row is inserted.
    @PrimaryKey(autoGenerate = true)
    public long id;
    // -1 for a game the catalogue does not know.
    @ColumnInfo(name = "game_id")
    public long gameId;
    @ColumnInfo(name = "game_name")
    public String gameName;
    @ColumnInfo(name = "string_id")
    public String stringId;
    public long expiry;
    @ColumnInfo(name = "game_path_index")
    public int gamePathIndex;
    // A new row draws text at its normal size.
    @ColumnInfo(name = "font_scaling")
    public float fontScaling = 1f;
    @ColumnInfo(name = "window_mode")
    public String windowMode;

    public SettingsExtra() {
    }

    public SettingsExtra(Parcel source) {
        this.id = source.readLong();
        this.gameId = source.readLong();
        this.gameName = source.readString();
        this.stringId = source.readString();
        this.expiry = source.readLong();
        this.gamePathIndex = source.readInt();
        this.fontScaling = source.readFloat();
        this.windowMode = source.readString();
    }

    public int getGameIndex() {
        return this.gamePathIndex;
    }

    public float getFontScale() {
        return this.fontScaling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.gameId);
        dest.writeString(this.gameName);
        dest.writeString(this.stringId);
        dest.writeLong(this.expiry);
        dest.writeInt(this.gamePathIndex);
        dest.writeFloat(this.fontScaling);
        dest.writeString(this.windowMode);
    }
}
