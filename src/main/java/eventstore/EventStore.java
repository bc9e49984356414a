package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;

import java.io.Closeable;

/**
 * The app's event store: the SQLite database its events are kept in (encoded as DEFAULT_ENCODING)
 * and the package its metrics are reported for. tryWithCursor reads a query's cursor and always
 * closes it.
 */
public final class EventStore implements Closeable {

    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    public final SQLiteDatabase db;

    public final String packageName;

    public EventStore(SQLiteDatabase db, String packageName) {
        this.db = db;
        this.packageName = packageName;
    }

    /** Turns a query's cursor (or any input) into a value. */
    public interface Transform {
        Object apply(Object input);
    }

    public static Object tryWithCursor(Cursor cursor, Transform transform) {
        try {
            return transform.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    @Override
    public void close() {
        db.close();
    }
}
