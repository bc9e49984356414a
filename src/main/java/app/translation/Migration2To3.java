/*
 * Room migration from schema 2 to 3 that adds the wordtype column to entries.
 */
package app.translation;

public final class Migration2To3 extends androidx.room.migration.Migration
{
      public Migration2To3()
      {
            super(2,3);
      }
    
      @Override
      public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase database)
      {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(database,"database");
            // Rows already present get the text 'null' in wordtype, not SQL NULL, because a NOT
            // NULL column added to existing rows needs a default.
            database.execSQL("ALTER TABLE entries ADD COLUMN wordtype varchar(20) NOT NULL DEFAULT 'null'");
      }
}
