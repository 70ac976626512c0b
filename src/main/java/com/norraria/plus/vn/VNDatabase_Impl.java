package com.norraria.plus.vn;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.LRQ;
import unnamed.YnRIm;
import unnamed.id;
import unnamed.uj0;
import unnamed.v90;
import unnamed.vj0;
import unnamed.yk0;
import unnamed.zo;

public final class VNDatabase_Impl extends VNDatabase {
    public volatile VNSettingsDao _visualNovelDao;

    @Override
    public vj0 kTVwdb(YnRIm config) {
        // The first hash string here must stay identical to the one written into room_master_table
        // on creation; change both together whenever the schema changes.
        final v90 _openCallback = new v90(config, new v90.LbBO(1) {
            @Override
            public void Jh(uj0 _db) {
                // Column types and NOT NULL flags here must match the expected columns built in
                // rA, or the validation there fails on every fresh database.
                _db.QgT("CREATE TABLE IF NOT EXISTS `visual_novel_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_id` INTEGER NOT NULL, `game_name` TEXT, `string_id` TEXT, `expiry` INTEGER NOT NULL, `game_path_index` INTEGER NOT NULL, `font_scaling` REAL NOT NULL, `window_mode` TEXT)");
                // SQLite treats NULLs as distinct in a unique index, so rows with a null game_name
                // or string_id never collide on this triple.
                _db.QgT("CREATE UNIQUE INDEX IF NOT EXISTS `index_visual_novel_settings_game_id_game_name_string_id` ON `visual_novel_settings` (`game_id`, `game_name`, `string_id`)");
                _db.QgT("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 plus INSERT OR REPLACE keeps exactly one identity row, however
                // often this runs.
                _db.QgT("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5df4f527899a275b680abb9bfcba0080')");
            }

            @Override
            public void LbBO(uj0 _db) {
                // Dropping the table discards every stored setting before the registered callbacks
                // run.
                _db.QgT("DROP TABLE IF EXISTS `visual_novel_settings`");
                if (kTVwdb != null) {
                    for (int _i = 0, _size = kTVwdb.size(); _i < _size; _i++) {
                        kTVwdb.get(_i).LbBO(_db);
                    }
                }
            }

            @Override
            public void wuot(uj0 _db) {
                if (kTVwdb != null) {
                    for (int _i = 0, _size = kTVwdb.size(); _i < _size; _i++) {
                        kTVwdb.get(_i).Jh(_db);
                    }
                }
            }

            @Override
            public void qm(uj0 _db) {
                Jh_4 = _db;
                Qubdt(_db);
                if (kTVwdb != null) {
                    for (int _i = 0, _size = kTVwdb.size(); _i < _size; _i++) {
                        kTVwdb.get(_i).wuot(_db);
                    }
                }
            }

            @Override
            public void Hr(uj0 _db) {
            }

            @Override
            public void OEErt(uj0 _db) {
                LRQ.Jh(_db);
            }

            @Override
            public v90.wuot rA(uj0 _db) {
                // Capacity 8 matches the eight columns; the fourth argument is the primary-key
                // position, so only id has 1.
                final HashMap<String, yk0.Jh> _columnsVisualNovel = new HashMap<String, yk0.Jh>(8);
                _columnsVisualNovel.put("id", new yk0.Jh("id", "INTEGER", true, 1, null, 1));
                _columnsVisualNovel.put("game_id", new yk0.Jh("game_id", "INTEGER", true, 0, null, 1));
                _columnsVisualNovel.put("game_name", new yk0.Jh("game_name", "TEXT", false, 0, null, 1));
                _columnsVisualNovel.put("string_id", new yk0.Jh("string_id", "TEXT", false, 0, null, 1));
                _columnsVisualNovel.put("expiry", new yk0.Jh("expiry", "INTEGER", true, 0, null, 1));
                _columnsVisualNovel.put("game_path_index", new yk0.Jh("game_path_index", "INTEGER", true, 0, null, 1));
                _columnsVisualNovel.put("font_scaling", new yk0.Jh("font_scaling", "REAL", true, 0, null, 1));
                _columnsVisualNovel.put("window_mode", new yk0.Jh("window_mode", "TEXT", false, 0, null, 1));
                // The table declares no foreign keys, so this set stays empty.
                final HashSet _foreignKeysVisualNovel = new HashSet(0);
                // This describes the unique index from creation; its name, uniqueness, columns and
                // ASC order must match exactly.
                final HashSet<yk0.Hr> _foreignKeysVisualNovelRefs = new HashSet<yk0.Hr>(1);
                _foreignKeysVisualNovelRefs.add(new yk0.Hr("index_visual_novel_settings_game_id_game_name_string_id", true, Arrays.asList("game_id", "game_name", "string_id"), Arrays.asList("ASC", "ASC", "ASC")));
                final yk0 _infoVisualNovel = new yk0("visual_novel_settings", _columnsVisualNovel, _foreignKeysVisualNovel, _foreignKeysVisualNovelRefs);
                final yk0 _existingVisualNovel = yk0.Jh(_db, "visual_novel_settings");
                // Any difference in columns, keys or index yields a failed result carrying both
                // the expected and the found description.
                if (!_infoVisualNovel.equals(_existingVisualNovel)) {
                    return new v90.wuot(false, "visual_novel_settings(com.norraria.plus.vn.VNSettings).\n"
                            + " Expected:\n" + _infoVisualNovel + "\n"
                            + " Found:\n" + _existingVisualNovel);
                }
                return new v90.wuot(true, null);
            }
        }, "5df4f527899a275b680abb9bfcba0080", "378afa077e9bd2a8c7962b60be31bb5c");
        final vj0.LbBO _sqliteConfig = vj0.LbBO.Jh(config.Jh).wuot(config.LbBO).LbBO(_openCallback).Jh();
        final vj0 _helper = config.wuot.Jh(_sqliteConfig);
        return _helper;
    }

    @Override
    public VNSettingsDao settingsDao() {
        // The volatile field lets this unlocked read see a fully built dao; the locked re-check
        // ensures only one instance is ever created.
        if (_visualNovelDao != null) {
            return _visualNovelDao;
        } else {
            synchronized(this) {
                if(_visualNovelDao == null) {
                    _visualNovelDao = new VNSettingsDao_Impl(this);
                }
                return _visualNovelDao;
            }
        }
    }

    @Override
    public id rA() {
        // No shadow tables or views; visual_novel_settings is the only tracked table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new id(this, _shadowTablesMap, _viewTables, "visual_novel_settings");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> FREG() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(VNSettingsDao.class, VNSettingsDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set JORvMD() {
        final HashSet<Class<?>> _autoMigrationSpecsSet = new HashSet<Class<?>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<zo> nPTiSt(
            Map autoMigrationSpecs) {
        // No automatic migrations are supplied.
        return Arrays.asList();
    }
}
