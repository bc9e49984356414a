package app.translation;

public final class Migration2To3 extends k2.b_2
{
      public Migration2To3()
      {
            super(2,3);
      }
    
      @Override
      public final void a(o2.a_2 database)
      {
            fc.h_2.f(database,"database");
            // Existing rows get the text 'null' in wordtype, not SQL NULL.
            database.n("ALTER TABLE entries ADD COLUMN wordtype varchar(20) NOT NULL DEFAULT 'null'");
      }
}
