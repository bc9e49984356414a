package app.translation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.camera.session.ConfigLoader;
import eventstore.EventStore;

@RunWith(RobolectricTestRunner.class)
public class EventStorePartsTest {

    @Test
    public void applyReadsDroppedEventsIntoClientMetricsBySource() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        db.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1, 3), ('b', 2, 5), ('a', 0, 1)");
        Map metadata = new LinkedHashMap();

        ClientMetrics metrics = (ClientMetrics) new WordQueryAction(new EventStore(db, "com.example"),
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", metadata,
                ClientMetrics.newBuilder()).apply(db);

        assertEquals("com.example", metrics.getAppNamespace());
        List<LogSourceMetrics> sources = metrics.getLogSourceMetricsList();
        assertEquals(2, sources.size());
        assertEquals("a", sources.get(0).getLogSource());
        List<LogEventDropped> a = sources.get(0).getLogEventDroppedList();
        assertEquals(LogEventDropped.Reason.MESSAGE_TOO_OLD, a.get(0).getReason());
        assertEquals(3, a.get(0).getEventsDroppedCount());
        assertEquals(LogEventDropped.Reason.REASON_UNKNOWN, a.get(1).getReason());
        assertEquals(5, sources.get(1).getLogEventDroppedList().get(0).getEventsDroppedCount());
        assertEquals(List.of("a", "b"), List.copyOf(metadata.keySet()));
    }

    @Test
    public void deviceTypeTakesTheFirstMatchingFeature() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader loader = new ConfigLoader(1);
        assertEquals("", loader.getDeviceType(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.embedded", true);
        assertEquals("embedded", loader.getDeviceType(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", loader.getDeviceType(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", loader.getDeviceType(context));
    }

    @Test
    public void parseJsonReadsOneKeyValueEntry() throws Exception {
        Map.Entry entry = (Map.Entry) new ConfigLoader(0).parseJson(
                new JsonReader(new StringReader("{\"key\":\"lang\",\"extra\":[1,{\"a\":2}],\"value\":\"en\"}")));
        assertEquals("lang", entry.getKey());
        assertEquals("en", entry.getValue());
    }

    @Test
    public void applyByType() {
        assertEquals(true, new ConfigLoader(0).apply(List.of(false, true)));
        assertEquals(false, new ConfigLoader(0).apply(List.of()));
        MatrixCursor cursor = new MatrixCursor(new String[] {"id"});
        assertEquals(false, new ConfigLoader(1).apply(cursor));
        cursor.addRow(new Object[] {1});
        assertEquals(true, new ConfigLoader(1).apply(cursor));
    }
}
