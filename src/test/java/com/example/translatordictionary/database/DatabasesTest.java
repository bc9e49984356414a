/*
 * Opens the app's two Room databases through the app's singleton component and checks creation,
 * reopening, schema validation of files written without Room, and the words database's move from
 * its bundled version 2 asset to version 3. createFile writes a plain SQLite file with a chosen
 * schema and version before Room opens it. strings reads the first column of each row of a query,
 * so each test compares rows as simple strings.
 */
package com.example.translatordictionary.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.translation.SingletonComponentImpl;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import di.AppModule;
import storage.DatabaseModule;

@RunWith(RobolectricTestRunner.class)
public class DatabasesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Each call builds the app's singleton component anew, so each gets a fresh database.
    private SingletonComponentImpl component() {
        return new SingletonComponentImpl(new DatabaseModule(), new AppModule(), new ApplicationContextModule(context));
    }

    private ConversationDatabase conversationDatabase() {
        return component().conversationDatabaseProvider.get();
    }

    private WordsDatabase wordsDatabase() {
        return component().wordsDatabaseProvider.get();
    }

    private void createFile(String name, int version, String... sql) {
        // Written with plain SQLite, so the file has the given version but none of Room's own
        // bookkeeping.
        SQLiteDatabase db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
        for (String statement : sql) {
            db.execSQL(statement);
        }
        db.setVersion(version);
        db.close();
    }

    /**
     * Reads only column 0, so the queries join the fields they compare into one string.
     */
    private static List<String> strings(SupportSQLiteDatabase db, String sql, Object... args) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.query(sql, args)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        }
        return rows;
    }

    @Test
    public void conversationDatabaseCreatesItsTableAndReopensWithItsIdentity() {
        ConversationDatabase database = conversationDatabase();
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO conversationTable (text, translation, position) VALUES (?, ?, ?)",
                new Object[] {"hello", "hola", 0});
        // Closing and reopening through a new component shows that the row and the version outlive
        // the first instance.
        database.close();

        SupportSQLiteDatabase db = conversationDatabase().getOpenHelper().getReadableDatabase();
        assertEquals(2, db.getVersion());
        // The AUTOINCREMENT id starts at 1 for the first row.
        assertEquals(Arrays.asList("1 hello hola"),
                strings(db, "SELECT id || ' ' || text || ' ' || translation FROM conversationTable"));
    }

    @Test
    public void conversationDatabaseValidatesAFileWithoutRoomIdentity() {
        createFile("conversationDatabase", 2,
                "CREATE TABLE `conversationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `translation` TEXT NOT NULL, `position` INTEGER NOT NULL)");
        ConversationDatabase database = conversationDatabase();
        // A file with the entity's exact schema but no Room identity is accepted, and its empty
        // table can be read.
        assertEquals(Arrays.asList(), strings(database.getOpenHelper().getReadableDatabase(), "SELECT text FROM conversationTable"));
        database.close();
        // Deleting the file lets the second createFile start from an empty database instead of
        // adding to this one.
        context.deleteDatabase("conversationDatabase");

        // translation may be null here: the schema differs from the entity's
        createFile("conversationDatabase", 2,
                "CREATE TABLE `conversationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT NOT NULL, `translation` TEXT, `position` INTEGER NOT NULL)");
        // Opening fails when the table's schema differs from the entity's, and the message names
        // the table and the entity.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> conversationDatabase().getOpenHelper().getReadableDatabase());
        assertTrue(e.getMessage(), e.getMessage().contains("conversationTable(com.example.translatordictionary.database.entities.ConverEntity)"));
    }

    @Test
    public void wordsDatabaseOpensFromItsAssetMigratedToVersion3() {
        SupportSQLiteDatabase db = wordsDatabase().getOpenHelper().getReadableDatabase();
        assertEquals(3, db.getVersion());
        // Every row read from the asset has a null wordtype at version 3.
        assertEquals(Arrays.asList("apple null", "book null", "run null", "happy null", "quickly null"),
                strings(db, "SELECT word || ' ' || wordtype FROM entries ORDER BY id"));
        assertEquals(Arrays.asList("Feeling or showing pleasure or contentment."),
                strings(db, "SELECT definition FROM entries WHERE word = ?", "happy"));
    }

    @Test
    public void wordsDatabaseMigratesAnExistingVersion2File() {
        createFile("englishWordsDb", 2,
                "CREATE TABLE entries (`definition` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL)",
                "INSERT INTO entries (word, definition) VALUES ('zebra', 'An African wild horse with black-and-white stripes.')");
        // The existing version 2 file is used instead of the asset and migrated in place, keeping
        // its only row and gaining a null wordtype.
        SupportSQLiteDatabase db = wordsDatabase().getOpenHelper().getReadableDatabase();
        assertEquals(3, db.getVersion());
        assertEquals(Arrays.asList("zebra An African wild horse with black-and-white stripes. null"),
                strings(db, "SELECT word || ' ' || definition || ' ' || wordtype FROM entries"));
    }

    @Test
    public void version2WordsFilesThatDoNotOpen() {
        // Built without the component's setup, Room fails on the version 2 asset, which shows the
        // 2 to 3 migration is supplied when the component builds the database.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> Room.databaseBuilder(context, WordsDatabase.class, "englishWordsDb").createFromAsset("en_words.db")
                        .build().getOpenHelper().getReadableDatabase());
        assertTrue(e.getMessage(), e.getMessage().contains("A migration from 2 to 3 was required but not found"));
        // Deletes any file the failed open left, so the next createFile starts empty.
        context.deleteDatabase("englishWordsDb");

        // no definition column: the migration runs, the validation rejects the result
        createFile("englishWordsDb", 2,
                "CREATE TABLE entries (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL)");
        // Lacking the definition column, the migrated table fails Room's validation rather than
        // failing during the migration.
        e = assertThrows(IllegalStateException.class,
                () -> wordsDatabase().getOpenHelper().getReadableDatabase());
        assertTrue(e.getMessage(), e.getMessage().contains("Migration didn't properly handle: entries(com.example.translatordictionary.database.entities.WordsEntity)"));
    }
}
