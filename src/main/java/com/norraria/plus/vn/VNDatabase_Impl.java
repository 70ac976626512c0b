/*
 * Sets up the Room database behind a single table of per-game settings, `visual_novel_settings`,
 * at schema version 1. `createOpenHelper` wires a `RoomOpenHelper` delegate that creates the table
 * and its unique index, stores the identity hash and checks the on-disk schema after migrations.
 * The same delegate relays create, open and destructive-migration events to any registered
 * callbacks. `settingsDao` lazily builds one DAO per database instance. The invalidation tracker
 * watches the same table so observers learn of writes, and `clearAllTables` empties it inside a
 * transaction.
 */
package com.norraria.plus.vn;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class VNDatabase_Impl extends VNDatabase {
    /**
     * Volatile so that the unlocked null check in `settingsDao` sees a fully built DAO published
     * by another thread.
     */
    public volatile VNSettingsDao _visualNovelDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first string passed after the delegate must equal the hash written into
        // `room_master_table` in `createAllTables`, because `RoomOpenHelper` compares the stored
        // value with it whenever the database opens.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types and NOT NULL flags here must match the expected columns built in
                // onValidateSchema, or the validation there fails on every fresh database.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `visual_novel_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL, `game_name` TEXT, `string_id` TEXT, `expiry` INTEGER NOT NULL, `game_path_index` INTEGER NOT NULL, `font_scaling` REAL NOT NULL, `window_mode` TEXT)");
                // SQLite treats NULLs as distinct in a unique index. Two rows with the same
                // `game_id` and a null `game_name` or `string_id` therefore never collide, and
                // only rows equal in all three non-null values are rejected.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_visual_novel_settings_game_id_game_name_string_id` ON `visual_novel_settings` (`game_id`, `game_name`, `string_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed key, so running creation
                // again overwrites the stored hash instead of failing on the primary key.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5df4f527899a275b680abb9bfcba0080')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `visual_novel_settings`");
                // Callbacks run after the table is dropped, so they see the emptied database.
                // `mCallbacks` is null when none were registered.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored before the tracker is initialised and before callbacks
                // run, so both can already use it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Third argument is the NOT NULL flag and fourth the primary-key position, so only
                // `id` has position 1.
                final HashMap<String, TableInfo.Column> _columnsVisualNovel = new HashMap<String, TableInfo.Column>(8);
                _columnsVisualNovel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsVisualNovel.put("game_id", new TableInfo.Column("game_id", "INTEGER", true, 0, null, 1));
                _columnsVisualNovel.put("game_name", new TableInfo.Column("game_name", "TEXT", false, 0, null, 1));
                _columnsVisualNovel.put("string_id", new TableInfo.Column("string_id", "TEXT", false, 0, null, 1));
                _columnsVisualNovel.put("expiry", new TableInfo.Column("expiry", "INTEGER", true, 0, null, 1));
                _columnsVisualNovel.put("game_path_index", new TableInfo.Column("game_path_index", "INTEGER", true, 0, null, 1));
                _columnsVisualNovel.put("font_scaling", new TableInfo.Column("font_scaling", "REAL", true, 0, null, 1));
                _columnsVisualNovel.put("window_mode", new TableInfo.Column("window_mode", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysVisualNovel = new HashSet(0);
                // This set holds the expected indices. It must describe the index from
                // `createAllTables` with the same name, columns and ascending order, or the
                // comparison below fails.
                final HashSet<TableInfo.Index> _foreignKeysVisualNovelRefs = new HashSet<TableInfo.Index>(1);
                _foreignKeysVisualNovelRefs.add(new TableInfo.Index("index_visual_novel_settings_game_id_game_name_string_id", true, Arrays.asList("game_id", "game_name", "string_id"), Arrays.asList("ASC", "ASC", "ASC")));
                final TableInfo _infoVisualNovel = new TableInfo("visual_novel_settings", _columnsVisualNovel, _foreignKeysVisualNovel, _foreignKeysVisualNovelRefs);
                // `equals` compares columns, foreign keys and indices of the live table. Any
                // drift, such as a changed NOT NULL flag, yields an invalid result whose message
                // shows both shapes, and the open fails with it.
                final TableInfo _existingVisualNovel = TableInfo.read(_db, "visual_novel_settings");
                if (!_infoVisualNovel.equals(_existingVisualNovel)) {
                    return new RoomOpenHelper.ValidationResult(false, "visual_novel_settings(com.norraria.plus.vn.VNSettings).\n"
                            + " Expected:\n" + _infoVisualNovel + "\n"
                            + " Found:\n" + _existingVisualNovel);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5df4f527899a275b680abb9bfcba0080", "378afa077e9bd2a8c7962b60be31bb5c");
        // The helper takes the configured file name and routes every lifecycle event through
        // `_openCallback`. The configured factory picks the concrete SQLite implementation.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public VNSettingsDao settingsDao() {
        // Fast path skips the lock once the DAO exists. The second check inside the lock stops two
        // racing threads from each building one.
        if (_visualNovelDao != null) {
            return _visualNovelDao;
        } else {
            synchronized(this) {
                if(_visualNovelDao == null) {
                    _visualNovelDao = new VNSettingsDaoImpl(this);
                }
                return _visualNovelDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Refuses the main thread unless the builder allowed main-thread queries, since the delete
        // runs synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Only rows go; the table and index stay. If the delete throws, `setTransactionSuccessful`
        // is never reached and `endTransaction` rolls back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `visual_novel_settings`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so both maps are empty and only
        // `visual_novel_settings` is tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "visual_novel_settings");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Keys the converter classes by DAO class so the database can supply matching instances
        // when it is built.
        _typeConvertersMap.put(VNSettingsDao.class, VNSettingsDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map autoMigrationSpecs) {
        return Arrays.asList();
    }
}
