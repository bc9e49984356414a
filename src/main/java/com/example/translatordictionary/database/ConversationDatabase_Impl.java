/*
 * Concrete Room database for the single conversationTable table, at schema version 2.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates that table
 * and wires up invalidation tracking on open; the configured SQLite factory then turns that into
 * the real helper. The remaining overrides have the tracker watch the table and clear it on
 * request. They declare no auto-migrations or type converters, and create the DAO lazily, once per
 * database.
 */
package com.example.translatordictionary.database;

import android.content.Context;

import dao.ConversationDao;
import dao.ConversationDao_Impl;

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

public final class ConversationDatabase_Impl extends ConversationDatabase {
    /**
     * Written only inside conversationDao() under this database's lock. It is volatile so that the
     * unlocked read there sees a fully constructed DAO.
     */
    public volatile ConversationDao_Impl _conversationDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // The 2 is the schema version. The first string after the delegate equals the hash that
        // createAllTables stores in room_master_table, so the two must change together.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `conversationTable`");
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
                // The handle is stored and the invalidation tracker initialised on it before each
                // registered callback's onOpen is called.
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
                // id may be null here, which lets AUTOINCREMENT assign it; the other three columns
                // are NOT NULL. Any change to this statement must be mirrored in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `conversationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `translation` TEXT NOT NULL, `position` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one fixed row, id 42, so creating the tables again
                // overwrites the hash instead of adding rows.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'afb10995c7b16d001435c1b83ea13b41')");
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase _db) {
                // Runs after a migration and removes full-text-search sync triggers; this schema
                // defines no FTS tables of its own.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // The fourth argument is nonzero only for the primary key. The boolean flag matches
                // NOT NULL in the CREATE statement, so id is false and the other columns are true.
                final HashMap<String, TableInfo.Column> _columnsConversationTable = new HashMap<String, TableInfo.Column>(4);
                _columnsConversationTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsConversationTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
                _columnsConversationTable.put("translation", new TableInfo.Column("translation", "TEXT", true, 0, null, 1));
                _columnsConversationTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysConversationTable = new HashSet<>(0);
                final HashSet _indicesConversationTable = new HashSet<>(0);
                final TableInfo _infoConversationTable = new TableInfo("conversationTable", _columnsConversationTable, _foreignKeysConversationTable, _indicesConversationTable);
                final TableInfo _existingConversationTable = TableInfo.read(_db, "conversationTable");
                // The expected and stored descriptions must match exactly. For example, a stored
                // text column without NOT NULL would differ in its notNull flag. The result would
                // then be invalid, carrying both descriptions for the error message.
                if (!_infoConversationTable.equals(_existingConversationTable)) {
                    return new RoomOpenHelper.ValidationResult(false, "conversationTable(com.example.translatordictionary.database.entities.ConverEntity).\n"
                            + " Expected:\n" + _infoConversationTable + "\n"
                            + " Found:\n" + _existingConversationTable);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "afb10995c7b16d001435c1b83ea13b41", "e15b1ea44037972fdc5d57ac7982aae2");
        final Context _context = config.context;
        // Without a context no SQLite configuration can be built, so this fails early with an
        // explicit message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        // The configured factory builds the actual helper from the database name and the Room
        // callback made above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so the tracker watches only conversationTable.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,
                "conversationTable");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, checkpoint and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in the finally block commits the delete only if
            // setTransactionSuccessful was reached; otherwise it rolls back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `conversationTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file. VACUUM runs only when
            // no transaction is still open, since SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ConversationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations exist, so the given spec map is not consulted.
        return Arrays.asList();
    }

    @Override
    public ConversationDao conversationDao() {
        // Double-checked: the volatile read avoids locking after the first call. The re-check
        // under this database's monitor keeps two threads from each creating a
        // ConversationDao_Impl.
        if (_conversationDao != null) {
            return _conversationDao;
        } else {
            synchronized(this) {
                if(_conversationDao == null) {
                    _conversationDao = new ConversationDao_Impl();
                }
                return _conversationDao;
            }
        }
    }
}
