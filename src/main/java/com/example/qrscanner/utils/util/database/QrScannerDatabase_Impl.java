package com.example.qrscanner.utils.util.database;

import android.content.Context;

import dao.CreateHistoryRepository;
import dao.CreateHistoryRepository_Impl;
import dao.ScanHistoryRepository;
import dao.ScanHistoryRepository_Impl;

import fc.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l1.o_2;
import l1.p_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QrScannerDatabase_Impl extends QrScannerDatabase {
    public volatile ScanHistoryRepository_Impl codeDaoInstance;

    public volatile CreateHistoryRepository_Impl historyDaoInstance;

    @Override
    public p1.c_2 e(l1.b_2 config) {
        // Schema version 1. The first hash after the delegate is the one a() writes to
        // room_master_table, so a schema change must update both.
        final p_2 _openCallback = new p_2(config, new p_2.a_2(1) {
            @Override
            public void a(q1.c_2 _db) {
                // CODES is keyed by timeStamp, so two rows with the same timestamp cannot both
                // exist.
                _db.h("CREATE TABLE IF NOT EXISTS `CODES` (`content` TEXT, `type` INTEGER NOT NULL, `codeImagePath` TEXT, `timeStamp` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `isLoaded` INTEGER NOT NULL, PRIMARY KEY(`timeStamp`))");
                // GENERATE rows get an autoincrement id, and every column is NOT NULL.
                _db.h("CREATE TABLE IF NOT EXISTS `GENERATE` (`resultText` TEXT NOT NULL, `resultType` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `saveCheck` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isSelected` INTEGER NOT NULL)");
                _db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. INSERT OR REPLACE keeps it a single row if this
                // runs again.
                _db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e8ab4eee1ddacd6dccea57af562c3e2')");
            }

            @Override
            public void b(q1.c_2 _db) {
                // Removes both tables that a() creates.
                _db.h("DROP TABLE IF EXISTS `CODES`");
                _db.h("DROP TABLE IF EXISTS `GENERATE`");
                List<? extends o_2.b_2> _callbacks = QrScannerDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (o_2.b_2 _cb : _callbacks) {
                        _cb.getClass();
                    }
                }
            }

            @Override
            public void c(q1.c_2 _db) {
                List<? extends o_2.b_2> _callbacks = QrScannerDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (o_2.b_2 _cb : _callbacks) {
                        _cb.getClass();
                    }
                }
            }

            @Override
            public void d(q1.c_2 _db) {
                // Stored before l(_db) and the callbacks run, so they see the open database.
                QrScannerDatabase_Impl.this.a = _db;
                QrScannerDatabase_Impl.this.l(_db);
                List<? extends o_2.b_2> _callbacks = QrScannerDatabase_Impl.this.f;
                if (_callbacks != null) {
                    for (o_2.b_2 _cb : _callbacks) {
                        _cb.a(_db);
                    }
                }
            }

            @Override
            public void f(q1.c_2 _db) {
                n1.b_2.a(_db);
            }

            @Override
            public void e() {
            }

            @Override
            public p_2.b_2 g(q1.c_2 db) {
                // Expected CODES layout. It must match the CREATE statement in a(): the first
                // argument is 1 only for the primary key column, and the boolean follows NOT NULL.
                final HashMap<String, n1.c_2.a_2> _columnsCode = new HashMap<String, n1.c_2.a_2>(6);
                _columnsCode.put("content", new n1.c_2.a_2(0, 1, "content", "TEXT", null, false));
                _columnsCode.put("type", new n1.c_2.a_2(0, 1, "type", "INTEGER", null, true));
                _columnsCode.put("codeImagePath", new n1.c_2.a_2(0, 1, "codeImagePath", "TEXT", null, false));
                _columnsCode.put("timeStamp", new n1.c_2.a_2(1, 1, "timeStamp", "INTEGER", null, true));
                _columnsCode.put("isSelected", new n1.c_2.a_2(0, 1, "isSelected", "INTEGER", null, true));
                _columnsCode.put("isLoaded", new n1.c_2.a_2(0, 1, "isLoaded", "INTEGER", null, true));
                // No foreign keys or indices are expected on either table.
                final HashSet _foreignKeysCode = new HashSet(0);
                final HashSet _indicesCode = new HashSet(0);
                final n1.c_2 _infoCode = new n1.c_2("CODES", _columnsCode, _foreignKeysCode, _indicesCode);
                final n1.c_2 _existingCode = n1.c_2.a(db, "CODES");
                // On a mismatch this returns a failed result that names the table and shows the
                // expected and found layouts; GENERATE is then not checked.
                if (!_infoCode.equals(_existingCode)) {
                    return new p_2.b_2("CODES(com.qr.codereader.barcode.scanner.free.ui.utils.models.Code).\n"
                            + " Expected:\n" + _infoCode + "\n"
                            + " Found:\n" + _existingCode, false);
                }
                // Expected GENERATE layout; id is the only primary key column, and every column is
                // NOT NULL.
                final HashMap<String, n1.c_2.a_2> _columnsModel = new HashMap<String, n1.c_2.a_2>(6);
                _columnsModel.put("resultText", new n1.c_2.a_2(0, 1, "resultText", "TEXT", null, true));
                _columnsModel.put("resultType", new n1.c_2.a_2(0, 1, "resultType", "TEXT", null, true));
                _columnsModel.put("imagePath", new n1.c_2.a_2(0, 1, "imagePath", "TEXT", null, true));
                _columnsModel.put("saveCheck", new n1.c_2.a_2(0, 1, "saveCheck", "TEXT", null, true));
                _columnsModel.put("id", new n1.c_2.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsModel.put("isSelected", new n1.c_2.a_2(0, 1, "isSelected", "INTEGER", null, true));
                final HashSet _foreignKeysModel = new HashSet(0);
                final HashSet _indicesModel = new HashSet(0);
                final n1.c_2 _infoModel = new n1.c_2("GENERATE", _columnsModel, _foreignKeysModel, _indicesModel);
                final n1.c_2 _existingModel = n1.c_2.a(db, "GENERATE");
                if (!_infoModel.equals(_existingModel)) {
                    return new p_2.b_2("GENERATE(com.qr.codereader.barcode.scanner.free.ui.utils.models.Model).\n"
                            + " Expected:\n" + _infoModel + "\n"
                            + " Found:\n" + _existingModel, false);
                }
                // Both tables matched.
                return new p_2.b_2(null, true);
            }
        }, "2e8ab4eee1ddacd6dccea57af562c3e2", "53043cf4b9526e4a58a20047378ada92");
        final Context _context = config.a;
        i_2.e(_context, "context");
        final String _name = config.b;
        // Opened through the factory from config, with the open callback above.
        final p1.c_2.b_2 _sqLiteConfig = new p1.c_2.b_2(_context, _name, _openCallback, false);
        final p1.c_2 _helper = config.c.a(_sqLiteConfig);
        return _helper;
    }

    @Override
    public androidx.room.InvalidationTracker d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Tracks both tables; there are no shadow tables or views.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "CODES","GENERATE");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typesMap = new HashMap<Class<?>, List<Class<?>>>();
        _typesMap.put(ScanHistoryRepository.class, Collections.emptyList());
        _typesMap.put(CreateHistoryRepository.class, Collections.emptyList());
        return _typesMap;
    }

    @Override
    public Set<Class<Object>> h() {
        // Empty: no auto-migration specs are declared.
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List f(LinkedHashMap autoMigrationSpecs) {
        // Empty: no auto-migrations are declared.
        final List<m1.a_2> _autoMigrations = new ArrayList<m1.a_2>();
        return _autoMigrations;
    }

    @Override
    public ScanHistoryRepository codeDao() {
        // Double-checked lazy creation. The volatile field lets the fast path skip the lock, and
        // the second check under the lock stops two threads from each creating an instance.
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
        // Same double-checked pattern as codeDao().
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
