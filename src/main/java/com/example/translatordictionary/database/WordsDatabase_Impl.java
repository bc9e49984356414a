/*
 * Concrete Room database for the single entries table of words, at schema version 3. Its open
 * helper's delegate creates, drops and checks that table against the expected columns, and records
 * the identity hash in room_master_table. On open it keeps the connection and starts invalidation
 * tracking. The other overrides watch entries for changes, clear it off the main thread and
 * declare no auto-migrations or type converters. They also create the WordsDao lazily, once per
 * database.
 */
package com.example.translatordictionary.database;

import android.content.Context;

import dao.WordsDao;
import dao.WordsDao_Impl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WordsDatabase_Impl extends WordsDatabase {
    /**
     * Written only inside wordsDao() under this database's lock. It is volatile so the unlocked
     * fast-path read sees a fully constructed DAO.
     */
    public volatile WordsDao_Impl _wordsDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // Version 3 is the schema version. The first hash string must equal the value
        // createAllTables inserts, so a schema change means updating both.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // Only entries is dropped here; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `entries`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).getClass();
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The connection is kept and the invalidation tracker initialised on it before
                // registered callbacks get onOpen.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        _callbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // Here id is declared NOT NULL as well, which is why the validation below marks
                // all four columns notNull. Changing only one side makes validation fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `entries` (`definition` TEXT NOT NULL, `wordtype` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A single fixed row, id 42, holds the hash; REPLACE overwrites it whenever the
                // tables are created again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4650e9b117bf18997884ee4a8d48881')");
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
                // Runs after a migration and removes full-text-search sync triggers; this schema
                // creates none.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The fourth argument is nonzero only for the primary key id. The boolean flag matches
                // NOT NULL in the CREATE statement, so it is true for all four columns.
                final HashMap<String, TableInfo.Column> _columnsEntries = new HashMap<String, TableInfo.Column>(4);
                _columnsEntries.put("definition", new TableInfo.Column("definition", "TEXT", true, 0, null, 1));
                _columnsEntries.put("wordtype", new TableInfo.Column("wordtype", "TEXT", true, 0, null, 1));
                _columnsEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsEntries.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysEntries = new HashSet<>(0);
                final HashSet _indicesEntries = new HashSet<>(0);
                final TableInfo _infoEntries = new TableInfo("entries", _columnsEntries, _foreignKeysEntries, _indicesEntries);
                final TableInfo _existingEntries = TableInfo.read(_db, "entries");
                // The expected and stored descriptions must match exactly. For example, a stored
                // word column without NOT NULL would differ in its notNull flag. That gives an
                // invalid result naming WordsEntity, with both descriptions.
                if (!_infoEntries.equals(_existingEntries)) {
                    return new RoomOpenHelper.ValidationResult(false, "entries(com.example.translatordictionary.database.entities.WordsEntity).\n"
                            + " Expected:\n" + _infoEntries + "\n"
                            + " Found:\n" + _existingEntries);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "a4650e9b117bf18997884ee4a8d48881", "3f28d875a9a131d679a3e1a4feee0a8c");
        final Context _context = config.context;
        // Without a context no SQLite configuration can be built, so this fails early with an
        // explicit message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
        // The configured factory builds the real helper from the database name and the Room
        // callback above.
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only entries is tracked, with no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "entries");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block commits the delete only if
            // setTransactionSuccessful ran; otherwise it rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `entries`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The full WAL checkpoint moves logged changes into the database file. VACUUM is
            // skipped while a transaction is still open, because SQLite does not allow it inside
            // one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // WordsDao maps to an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(WordsDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so the given spec map is unused.
        return Arrays.asList();
    }

    @Override
    public WordsDao wordsDao() {
        // Double-checked: the volatile read avoids locking after the first call. The re-check
        // under this database's monitor keeps two threads from each creating a WordsDao_Impl.
        if (_wordsDao != null) {
            return _wordsDao;
        } else {
            synchronized(this) {
                if(_wordsDao == null) {
                    _wordsDao = new WordsDao_Impl();
                }
                return _wordsDao;
            }
        }
    }
}
