/*
 * Implements VNSettingsDao over visual_novel_settings using Room's statement helpers. The
 * constructor builds one helper per write: the entity adapters bind the eight columns of a
 * SettingsExtra in column order, and SharedSQLiteStatement instances hold the fixed delete and
 * game-id updates. Each write checks that it is off the main thread and runs in its own
 * transaction, which is marked successful only after the statement returns, so an exception rolls
 * it back. The three queries map a cursor row to a SettingsExtra in the same way and return null
 * when no row matches.
 */
package com.norraria.plus.vn;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import unnamed.SettingsExtra;

@SuppressWarnings("unchecked")
public final class VNSettingsDaoImpl extends VNDatabase.VNSettingsDao {
    /**
     * Every adapter, transaction and thread check in this class goes through this database.
     */
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertAdapter;

    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Reusable compiled statements for the three fixed-SQL writes; each is acquired and released
     * once per call.
     */
    public final SharedSQLiteStatement deleteExpiredAdapter;

    public final SharedSQLiteStatement updateGameIdByNameAdapter;

    public final SharedSQLiteStatement updateGameIdByStringIdAdapter;

    public VNSettingsDaoImpl(RoomDatabase database) {
        this.database = database;

        // Placeholders 1 to 8 follow the column list order id, game_id, game_name, string_id,
        // expiry, game_path_index, font_scaling, window_mode, and bindInsertValues must keep that
        // order.
        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 does not
                // store 0 as its id. OR IGNORE skips a row that breaks a constraint instead of
                // failing.
                return "INSERT OR IGNORE INTO `visual_novel_settings` (`id`,`game_id`,`game_name`,`string_id`,`expiry`,`game_path_index`,`font_scaling`,`window_mode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object entity) {
                bindInsertValues(stmt, (SettingsExtra) entity);
            }

            public void bindInsertValues(SupportSQLiteStatement stmt, SettingsExtra entity) {
                stmt.bindLong(1, entity.id);
                stmt.bindLong(2, entity.gameId);
                // The three text columns bind NULL for null fields, because bindString rejects
                // null; numeric fields are bound as they are.
                if (entity.gameName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.gameName);
                }
                if (entity.stringId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.stringId);
                }
                stmt.bindLong(5, entity.expiry);
                stmt.bindLong(6, entity.gamePathIndex);
                // fontScaling is widened to a double for binding, and the queries read it back
                // with getFloat.
                stmt.bindDouble(7, entity.fontScaling);
                if (entity.windowMode == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.windowMode);
                }
            }
        };

        // Only the id is bound, so the row is picked by id alone, whatever the entity's other
        // fields hold.
        deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `visual_novel_settings` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object entity) {
                bindDeleteValues(stmt, (SettingsExtra) entity);
            }

            public void bindDeleteValues(SupportSQLiteStatement stmt, SettingsExtra entity) {
                stmt.bindLong(1, entity.id);
            }
        };

        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // OR ABORT reverts this statement and throws when a constraint fails, and
                // updateSettings then rolls back its transaction.
                return "UPDATE OR ABORT `visual_novel_settings` SET `id` = ?,`game_id` = ?,`game_name` = ?,`string_id` = ?,`expiry` = ?,`game_path_index` = ?,`font_scaling` = ?,`window_mode` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Object entity) {
                bindUpdateValues(stmt, (SettingsExtra) entity);
            }

            public void bindUpdateValues(SupportSQLiteStatement stmt, SettingsExtra entity) {
                stmt.bindLong(1, entity.id);
                stmt.bindLong(2, entity.gameId);
                if (entity.gameName == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.gameName);
                }
                if (entity.stringId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.stringId);
                }
                stmt.bindLong(5, entity.expiry);
                stmt.bindLong(6, entity.gamePathIndex);
                stmt.bindDouble(7, entity.fontScaling);
                if (entity.windowMode == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.windowMode);
                }
                // Placeholder 9 is the WHERE id, bound from the same field as placeholder 1, so
                // the row is matched by its id and keeps it.
                stmt.bindLong(9, entity.id);
            }
        };

        deleteExpiredAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The comparison is strict: with before set to 1000, a row expiring at 999 is
                // deleted and a row expiring at 1000 stays.
                String query = "DELETE FROM visual_novel_settings where expiry < ?";
                return query;
            }
        };

        updateGameIdByNameAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Every row with the given game_name gets the new game_id, not only the first one.
                String query = "UPDATE visual_novel_settings SET game_id = ? WHERE game_name = ?";
                return query;
            }
        };

        updateGameIdByStringIdAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Every row with the given string_id gets the new game_id.
                String query = "UPDATE visual_novel_settings SET game_id = ? WHERE string_id = ?";
                return query;
            }
        };
    }

    // This DAO needs no type converters.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the row id from insertAndReturnId; when OR IGNORE skips the row, nothing is inserted
     * and the insert reports -1.
     */
    @Override
    public long insert(final SettingsExtra entity) {
        // Throws IllegalStateException on the main thread, because VNDatabase is built without
        // allowing main-thread queries.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(entity);
            // Without this call, endTransaction in finally rolls the insert back, which is also
            // what happens when insertAndReturnId throws.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the number of rows that matched the entity's id and were rewritten, which is 0 when
     * no row has that id.
     */
    @Override
    public int updateSettings(final SettingsExtra entity) {
        database.assertNotMainThread();
        int _total = 0;
        database.beginTransaction();
        try {
            _total += updateAdapter.handle(entity);
            database.setTransactionSuccessful();
            return _total;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteExpiredBefore(long before) {
        database.assertNotMainThread();
        // acquire hands out the shared compiled statement when it is free, and release in finally
        // gives it back; without the release, later calls could not reuse the statement.
        final SupportSQLiteStatement _stmt = deleteExpiredAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, before);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after endTransaction, also when the delete throws.
            deleteExpiredAdapter.release(_stmt);
        }
    }

    /**
     * Returns how many rows had game_name equal to gameName. A null gameName binds NULL, and
     * because "= NULL" is never true in SQL, no row changes and 0 is returned.
     */
    @Override
    public int updateGameIdByName(long gameId, String gameName) {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = updateGameIdByNameAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        _argIndex = 2;
        if (gameName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, gameName);
        }
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateGameIdByNameAdapter.release(_stmt);
        }
    }

    /**
     * Same steps as updateGameIdByName, applied to string_id; a null stringId likewise matches
     * nothing and returns 0.
     */
    @Override
    public int updateGameIdByStringId(long gameId, String stringId) {
        database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = updateGameIdByStringIdAdapter.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gameId);
        _argIndex = 2;
        if (stringId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stringId);
        }
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateGameIdByStringIdAdapter.release(_stmt);
        }
    }

    /**
     * Returns the first row with this game_id, or null when none matches. LIMIT 1 without ORDER BY
     * leaves the choice open when several rows share the id.
     */
    @Override
    public SettingsExtra queryByGameId(long gameId) {
        final String _sql = "SELECT * from visual_novel_settings WHERE game_id = ? LIMIT 1";
        // Takes a pooled query sized for one argument; release in finally returns it to the pool
        // after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, gameId);
        database.assertNotMainThread();
        // false tells DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column indexes are looked up by name before the row is read, so the mapping does not
            // depend on the table's column order.
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndex(_cursor, "game_id");
            final int _cursorIndexOfGameName = CursorUtil.getColumnIndex(_cursor, "game_name");
            final int _cursorIndexOfStringId = CursorUtil.getColumnIndex(_cursor, "string_id");
            final int _cursorIndexOfExpiry = CursorUtil.getColumnIndex(_cursor, "expiry");
            final int _cursorIndexOfGamePathIndex = CursorUtil.getColumnIndex(_cursor, "game_path_index");
            final int _cursorIndexOfFontScaling = CursorUtil.getColumnIndex(_cursor, "font_scaling");
            final int _cursorIndexOfWindowMode = CursorUtil.getColumnIndex(_cursor, "window_mode");
            final SettingsExtra _result;
            // moveToFirst is false on an empty result, which is how the null return comes about.
            if (_cursor.moveToFirst()) {
                _result = new SettingsExtra();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.gameId = _cursor.getLong(_cursorIndexOfGameId);
                // Only the three text columns are checked with isNull; id, game_id, expiry,
                // game_path_index and font_scaling are read directly as numbers.
                if (_cursor.isNull(_cursorIndexOfGameName)) {
                    _result.gameName = null;
                } else {
                    _result.gameName = _cursor.getString(_cursorIndexOfGameName);
                }
                if (_cursor.isNull(_cursorIndexOfStringId)) {
                    _result.stringId = null;
                } else {
                    _result.stringId = _cursor.getString(_cursorIndexOfStringId);
                }
                _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
                _result.gamePathIndex = _cursor.getInt(_cursorIndexOfGamePathIndex);
                _result.fontScaling = _cursor.getFloat(_cursorIndexOfFontScaling);
                if (_cursor.isNull(_cursorIndexOfWindowMode)) {
                    _result.windowMode = null;
                } else {
                    _result.windowMode = _cursor.getString(_cursorIndexOfWindowMode);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping as queryByGameId, keyed on game_name; a null name binds NULL and therefore
     * always returns null.
     */
    @Override
    public SettingsExtra queryByGameName(String gameName) {
        final String _sql = "SELECT * from visual_novel_settings WHERE game_name = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (gameName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, gameName);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndex(_cursor, "game_id");
            final int _cursorIndexOfGameName = CursorUtil.getColumnIndex(_cursor, "game_name");
            final int _cursorIndexOfStringId = CursorUtil.getColumnIndex(_cursor, "string_id");
            final int _cursorIndexOfExpiry = CursorUtil.getColumnIndex(_cursor, "expiry");
            final int _cursorIndexOfGamePathIndex = CursorUtil.getColumnIndex(_cursor, "game_path_index");
            final int _cursorIndexOfFontScaling = CursorUtil.getColumnIndex(_cursor, "font_scaling");
            final int _cursorIndexOfWindowMode = CursorUtil.getColumnIndex(_cursor, "window_mode");
            final SettingsExtra _result;
            if (_cursor.moveToFirst()) {
                _result = new SettingsExtra();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.gameId = _cursor.getLong(_cursorIndexOfGameId);
                if (_cursor.isNull(_cursorIndexOfGameName)) {
                    _result.gameName = null;
                } else {
                    _result.gameName = _cursor.getString(_cursorIndexOfGameName);
                }
                if (_cursor.isNull(_cursorIndexOfStringId)) {
                    _result.stringId = null;
                } else {
                    _result.stringId = _cursor.getString(_cursorIndexOfStringId);
                }
                _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
                _result.gamePathIndex = _cursor.getInt(_cursorIndexOfGamePathIndex);
                _result.fontScaling = _cursor.getFloat(_cursorIndexOfFontScaling);
                if (_cursor.isNull(_cursorIndexOfWindowMode)) {
                    _result.windowMode = null;
                } else {
                    _result.windowMode = _cursor.getString(_cursorIndexOfWindowMode);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same mapping, keyed on string_id; a null stringId also returns null.
     */
    @Override
    public SettingsExtra queryByStringId(String stringId) {
        final String _sql = "SELECT * from visual_novel_settings WHERE string_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (stringId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stringId);
        }
        database.assertNotMainThread();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
            final int _cursorIndexOfGameId = CursorUtil.getColumnIndex(_cursor, "game_id");
            final int _cursorIndexOfGameName = CursorUtil.getColumnIndex(_cursor, "game_name");
            final int _cursorIndexOfStringId = CursorUtil.getColumnIndex(_cursor, "string_id");
            final int _cursorIndexOfExpiry = CursorUtil.getColumnIndex(_cursor, "expiry");
            final int _cursorIndexOfGamePathIndex = CursorUtil.getColumnIndex(_cursor, "game_path_index");
            final int _cursorIndexOfFontScaling = CursorUtil.getColumnIndex(_cursor, "font_scaling");
            final int _cursorIndexOfWindowMode = CursorUtil.getColumnIndex(_cursor, "window_mode");
            final SettingsExtra _result;
            if (_cursor.moveToFirst()) {
                _result = new SettingsExtra();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.gameId = _cursor.getLong(_cursorIndexOfGameId);
                if (_cursor.isNull(_cursorIndexOfGameName)) {
                    _result.gameName = null;
                } else {
                    _result.gameName = _cursor.getString(_cursorIndexOfGameName);
                }
                if (_cursor.isNull(_cursorIndexOfStringId)) {
                    _result.stringId = null;
                } else {
                    _result.stringId = _cursor.getString(_cursorIndexOfStringId);
                }
                _result.expiry = _cursor.getLong(_cursorIndexOfExpiry);
                _result.gamePathIndex = _cursor.getInt(_cursorIndexOfGamePathIndex);
                _result.fontScaling = _cursor.getFloat(_cursorIndexOfFontScaling);
                if (_cursor.isNull(_cursorIndexOfWindowMode)) {
                    _result.windowMode = null;
                } else {
                    _result.windowMode = _cursor.getString(_cursorIndexOfWindowMode);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
