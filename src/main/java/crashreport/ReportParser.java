package crashreport;

import android.util.JsonReader;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.Map;

/**
 * Reads the pieces of a crash report from JSON.
 */
public final class ReportParser {

    private ReportParser() {
    }

    /** Reads one JSON value of a report into its object. */
    public interface ObjectReader {
        Object parseJson(JsonReader reader) throws IOException;
    }

    /**
     * Reads a {"key": ..., "value": ...} object into a key/value entry; other names are skipped, a
     * missing one stays null.
     */
    public static Map.Entry<String, String> readEntry(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}
