/*
 * Concrete Room database that creates, drops, opens and validates the CODES and GENERATE tables at
 * schema version 1. It also tracks changes to both tables, empties them on request and hands out
 * one lazily created repository for each. createOpenHelper wires a RoomOpenHelper delegate into
 * the SQLite open helper from the configuration, and Room calls its hooks when the file is
 * created, opened or migrated. The two repository getters share this object's monitor, so each
 * repository is built at most once per database.
 */
package com.example.qrscanner.utils.util.database;

import android.content.Context;

import dao.CreateHistoryRepository;
import dao.CreateHistoryRepository_Impl;
import dao.ScanHistoryRepository;
import dao.ScanHistoryRepository_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import checks.Checks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QrScannerDatabase_Impl extends QrScannerDatabase {
    // Cached scan-history repository. It is volatile so that the unlocked first check in codeDao()
    // sees a fully built object.
    public volatile ScanHistoryRepository_Impl codeDaoInstance;

    public volatile CreateHistoryRepository_Impl historyDaoInstance;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1. The first hash after the delegate is the one createAllTables() writes to
        // room_master_table, so a schema change must update both.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // CODES is keyed by timeStamp, so two scans with the same timeStamp cannot exist
                // as separate rows. Only content and codeImagePath may be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CODES` (`content` TEXT, `type` INTEGER NOT NULL, `codeImagePath` TEXT, `timeStamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isLoaded` INTEGER NOT NULL, PRIMARY KEY(`timeStamp`))");
                // GENERATE uses an auto-incremented id, and every other column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `GENERATE` (`resultText` TEXT NOT NULL, `resultType` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `saveCheck` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSelected` INTEGER NOT NULL)");
                // room_master_table keeps the identity hash that Room compares on later opens to
                // detect a schema mismatch.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE overwrites the single fixed-id row, so re-creating the tables never
                // leaves two hashes.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e8ab4eee1ddacd6dccea57af562c3e2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Removes both tables that createAllTables() creates.
                _db.execSQL("DROP TABLE IF EXISTS `CODES`");
                _db.execSQL("DROP TABLE IF EXISTS `GENERATE`");
                // Callbacks are notified only after both tables are gone, so they see the emptied
                // schema.
                List<? extends RoomDatabase.Callback> _callbacks = QrScannerDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _cb : _callbacks) {
                        _cb.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // The null check covers a database built without any callbacks.
                List<? extends RoomDatabase.Callback> _callbacks = QrScannerDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _cb : _callbacks) {
                        _cb.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker init and the callbacks run, so they see the open database.
                QrScannerDatabase_Impl.this.mDatabase = _db;
                // Change tracking is set up on this connection before any onOpen callback can
                // write to the tables.
                QrScannerDatabase_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = QrScannerDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _cb : _callbacks) {
                        _cb.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration changes the schema.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected CODES layout. It must match the CREATE statement in createAllTables(): the
                // primary key position is 1 only for the primary key column.
                final HashMap<String, TableInfo.Column> _columnsCode = new HashMap<String, TableInfo.Column>(6);
                // The boolean marks NOT NULL: content and codeImagePath are nullable, and the
                // other four columns are not.
                _columnsCode.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCode.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCode.put("codeImagePath", new TableInfo.Column("codeImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCode.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCode.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCode.put("isLoaded", new TableInfo.Column("isLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCode = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCode = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCode = new TableInfo("CODES", _columnsCode, _foreignKeysCode, _indicesCode);
                // TableInfo.read reads the live table's layout. Any difference in a column's type,
                // nullability or key position fails validation with the expected and found
                // layouts.
                final TableInfo _existingCode = TableInfo.read(db, "CODES");
                // The first table that mismatches ends validation, so GENERATE is not checked when
                // CODES already differs.
                if (!_infoCode.equals(_existingCode)) {
                    return new RoomOpenHelper.ValidationResult(false, "CODES(com.qr.codereader.barcode.scanner.free.ui.utils.models.Code).\n"
                            + " Expected:\n" + _infoCode + "\n"
                            + " Found:\n" + _existingCode);
                }
                // GENERATE layout: every column is NOT NULL and id is the primary key, as in its
                // CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsModel = new HashMap<String, TableInfo.Column>(6);
                _columnsModel.put("resultText", new TableInfo.Column("resultText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModel.put("resultType", new TableInfo.Column("resultType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModel.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModel.put("saveCheck", new TableInfo.Column("saveCheck", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysModel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesModel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoModel = new TableInfo("GENERATE", _columnsModel, _foreignKeysModel, _indicesModel);
                final TableInfo _existingModel = TableInfo.read(db, "GENERATE");
                if (!_infoModel.equals(_existingModel)) {
                    return new RoomOpenHelper.ValidationResult(false, "GENERATE(com.qr.codereader.barcode.scanner.free.ui.utils.models.Model).\n"
                            + " Expected:\n" + _infoModel + "\n"
                            + " Found:\n" + _existingModel);
                }
                // Reached only when both tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "2e8ab4eee1ddacd6dccea57af562c3e2", "53043cf4b9526e4a58a20047378ada92");
        final Context _context = config.context;
        Checks.checkNotNullParameter(_context, "context");
        final String _name = config.name;
        // The SQLite helper takes its file name from the Room configuration and the delegate above
        // as its callback, so creation and upgrades of the file run through those hooks.
        final SupportSQLiteOpenHelper.Configuration _sqLiteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqLiteConfig);
        return _helper;
    }

    @Override
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both tables are tracked, with no shadow tables or views, so observers of either table
        // can be notified after writes through this database.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "CODES","GENERATE");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
        // Neither repository needs type converters.
        _typesMap.put(ScanHistoryRepository.class, Collections.emptyList());
        _typesMap.put(CreateHistoryRepository.class, Collections.emptyList());
        return _typesMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes, checkpoint and VACUUM block on
        // disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `CODES`");
            _db.execSQL("DELETE FROM `GENERATE`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves the changes into the main
            // file before VACUUM compacts it. VACUUM cannot run inside a transaction, so it is
            // skipped while an outer one is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ScanHistoryRepository codeDao() {
        // Double-checked creation: the fast path reads the volatile field without locking, and the
        // check is repeated under the lock so two threads cannot each build a repository.
        if (codeDaoInstance != null) {
            return codeDaoInstance;
        } else {
            synchronized(this) {
                if(codeDaoInstance == null) {
                    codeDaoInstance = new ScanHistoryRepository_Impl(this);
                }
                return codeDaoInstance;
            }
        }
    }

    @Override
    public CreateHistoryRepository historyDao() {
        // Same double-checked pattern as codeDao(), on the same monitor.
        if (historyDaoInstance != null) {
            return historyDaoInstance;
        } else {
            synchronized(this) {
                if(historyDaoInstance == null) {
                    historyDaoInstance = new CreateHistoryRepository_Impl(this);
                }
                return historyDaoInstance;
            }
        }
    }
}
