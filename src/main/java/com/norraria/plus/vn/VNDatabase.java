/*
 * A Room database holding the visual-novel settings table, reached through one lazily built,
 * process-wide instance kept in a volatile field. VNSettingsDao declares the queries, and its two
 * concrete methods combine them: one purges rows whose expiry has passed, and one relinks stored
 * settings to a game's current id.
 */
package com.norraria.plus.vn;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.SettingsExtra;

public abstract class VNDatabase extends RoomDatabase {

    public abstract VNSettingsDao settingsDao();

    public static volatile VNDatabase instance = null;

    public static VNDatabase getInstance(Context context) {
        // Double-checked locking: the unlocked read skips the lock once the database exists, and
        // the second check stops two threads that both saw null from each building a database.
        if (instance == null) {
            synchronized (VNDatabase.class) {
                if (instance == null) {
                    // Main-thread queries are not enabled on this builder, so every DAO call must
                    // run off the main thread.
                    instance = (VNDatabase) Room.databaseBuilder(context.getApplicationContext(),
                            VNDatabase.class, "vndatabase.db")
                            .build();
                }
            }
        }
        return instance;
    }

    public static abstract class VNSettingsDao {

        public abstract SettingsExtra queryByGameId(long gameId);

        public abstract SettingsExtra queryByGameName(String gameName);

        public abstract SettingsExtra queryByStringId(String stringId);

        public abstract long insert(SettingsExtra entity);

        public abstract int updateSettings(SettingsExtra settings);

        public abstract void deleteExpiredBefore(long before);

        public void deleteExpiredGames() {
            deleteExpiredBefore(System.currentTimeMillis());
        }

        public abstract int updateGameIdByName(long gameId, String gameName);

        public abstract int updateGameIdByStringId(long gameId, String stringId);

        /**
         * Matches the identifier against game_name first, then the directory name against
         * string_id. It returns true only for a persisted game with one of those keys non-null,
         * and only when at least one row's game_id changed.
         */
        public boolean updateForGame(VisualNovel game) {
            if (game.isPersisted()) {
                if (game.getIdentifier() != null) {
                    return updateGameIdByName(game.getId(), game.getIdentifier()) > 0;
                } else if (game.getDirectoryName() != null) {
                    return updateGameIdByStringId(game.getId(), game.getDirectoryName()) > 0;
                }
            }
            return false;
        }
    }
}
