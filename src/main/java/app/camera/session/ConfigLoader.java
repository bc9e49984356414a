/*
 * Bundles five unrelated single-method callbacks into one class. Only apply depends on the type
 * field; the other methods behave the same for every instance. apply tests a list or a cursor, the
 * result callback stores a chosen string in AppState, parseJson delegates to ReportParser, and
 * getDeviceType classifies the device by its system features.
 */
package app.camera.session;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import androidx.activity.result.ActivityResultCallback;

import java.io.IOException;
import java.util.List;

import app.translation.AppState;
import androidx.arch.core.util.Function;
import crashreport.ReportParser;
import eventstore.EventStore;
import com.google.android.datatransport.Encoding;
import useragent.LibraryVersion;

public final class ConfigLoader implements Function, ActivityResultCallback, EventStore.Transform, LibraryVersion.Extractor, ReportParser.ObjectReader {

    public final int type;

    public ConfigLoader(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object o) {
        // Type 0 expects a List and returns whether it contains Boolean.TRUE, so [false, true]
        // gives true; every other type expects a Cursor and returns whether it has at least one
        // row.
        switch (type) {
            case 0:
                return ((List) o).contains(Boolean.TRUE);
            default: {
                Cursor cursor = (Cursor) o;
                Encoding table = EventStore.DEFAULT_ENCODING;
                return cursor.getCount() > 0;
            }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        String choice = (String) o;
        // A null result leaves AppState.lastText unchanged.
        if (choice != null) {
            AppState.INSTANCE.getClass();
            AppState.lastText = choice;
        }
    }

    @Override
    public final Object parseJson(JsonReader reader) throws IOException {
        return ReportParser.readEntry(reader);
    }

    @Override
    public final String getDeviceType(Context context) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // The checks run in order, so the first matching feature wins; automotive is tested only
        // from API 23 and embedded only from API 26. For example, an automotive device on API 22
        // falls through to the empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdkVersion >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkVersion >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }
}
