/*
 * Tests assorted helpers one at a time: WordQueryAction turning dropped-event rows into
 * ClientMetrics, and ConfigLoader, whose constructor number picks its behaviour, for device type,
 * JSON parsing, result conversion and chosen text. It also covers CallbackHandler wiring an
 * analytics connector into an AnalyticsProxy or tying a close future to SurfaceOutputImpl, and
 * CompositeCallback passing events on in order. The connector helper records each register and
 * logEvent call in a list and feeds logged events back to the last registered listener, so one
 * list shows the order of calls.
 */
package app.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.AnalyticsListener;
import analytics.AnalyticsProxy;
import analyticsapi.AnalyticsConnector;
import analyticsapi.ConnectorHandle;
import app.camera.session.CallbackHandler;
import app.camera.session.ConfigLoader;
import app.tasks.CompositeCallback;
import breadcrumbs.Breadcrumb;
import callbackfutures.CaptureCore;
import com.google.common.util.concurrent.ListenableFuture;
import eventstore.EventStore;
import events.EventData;
import events.EventHub;
import processing.SurfaceOutputImpl;

@RunWith(RobolectricTestRunner.class)
public class EventStorePartsTest {

    @Test
    public void applyReadsDroppedEventsIntoClientMetricsBySource() {
        // An in-memory database (null path) holds the rows the query reads.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
        // Source a has two rows (reasons 1 and 0) and b has one, so the metrics should group into
        // two sources, with a listing two drops.
        db.execSQL("INSERT INTO log_event_dropped VALUES ('a', 1, 3), ('b', 2, 5), ('a', 0, 1)");
        // Raw map filled by the action; its key order records the sources in the order they were
        // met.
        Map metadata = new LinkedHashMap();

        ClientMetrics metrics = (ClientMetrics) new WordQueryAction(new EventStore(db, "com.example"),
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", metadata,
                ClientMetrics.newBuilder()).apply(db);

        // The namespace comes from the EventStore's second constructor argument.
        assertEquals("com.example", metrics.getAppNamespace());
        List<LogSourceMetrics> sources = metrics.getLogSourceMetricsList();
        assertEquals(2, sources.size());
        assertEquals("a", sources.get(0).getLogSource());
        List<LogEventDropped> a = sources.get(0).getLogEventDroppedList();
        // Reason 1 becomes MESSAGE_TOO_OLD and reason 0 becomes REASON_UNKNOWN, and a's entries
        // keep row order: 3 before 1.
        assertEquals(LogEventDropped.Reason.MESSAGE_TOO_OLD, a.get(0).getReason());
        assertEquals(3, a.get(0).getEventsDroppedCount());
        assertEquals(LogEventDropped.Reason.REASON_UNKNOWN, a.get(1).getReason());
        assertEquals(5, sources.get(1).getLogEventDroppedList().get(0).getEventsDroppedCount());
        // Sources are keyed in order of first appearance, a then b.
        assertEquals(List.of("a", "b"), List.copyOf(metadata.keySet()));
    }

    @Test
    public void deviceTypeTakesTheFirstMatchingFeature() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigLoader loader = new ConfigLoader(1);
        // With no type feature set, the device type is empty.
        assertEquals("", loader.getDeviceType(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.embedded", true);
        // Each feature is added while the earlier ones stay set, so each later expected value
        // shows that feature is checked first: television before watch, watch before automotive,
        // automotive before embedded.
        assertEquals("embedded", loader.getDeviceType(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.automotive", true);
        assertEquals("auto", loader.getDeviceType(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.watch", true);
        assertEquals("watch", loader.getDeviceType(context));
        shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type.television", true);
        assertEquals("tv", loader.getDeviceType(context));
    }

    @Test
    public void parseJsonReadsOneKeyValueEntry() throws Exception {
        // The unknown extra member, with its nested array and object, is skipped, and the key and
        // value members become one entry.
        Map.Entry entry = (Map.Entry) new ConfigLoader(0).parseJson(
                new JsonReader(new StringReader("{\"key\":\"lang\",\"extra\":[1,{\"a\":2}],\"value\":\"en\"}")));
        assertEquals("lang", entry.getKey());
        assertEquals("en", entry.getValue());
    }

    @Test
    public void applyByType() {
        // Mode 0 gives true for [false, true] and false for an empty list; mode 1 gives true only
        // once the cursor has a row.
        assertEquals(true, new ConfigLoader(0).apply(List.of(false, true)));
        assertEquals(false, new ConfigLoader(0).apply(List.of()));
        MatrixCursor cursor = new MatrixCursor(new String[] {"id"});
        assertEquals(false, new ConfigLoader(1).apply(cursor));
        cursor.addRow(new Object[] {1});
        assertEquals(true, new ConfigLoader(1).apply(cursor));
    }

    @Test
    public void chosenTextBecomesTheLastText() {
        AppState.lastText = "before";
        // A null result leaves lastText unchanged, while a string replaces it.
        new ConfigLoader(0).onActivityResult(null);
        assertEquals("before", AppState.lastText);
        new ConfigLoader(0).onActivityResult("hola");
        assertEquals("hola", AppState.lastText);
    }

    // A connector that registers only the accepted origin and hands each logged event back to the listener.
    private static AnalyticsConnector connector(List<String> calls, String accepted) {
        // A one-element array lets the anonymous class store the listener handed to register.
        AnalyticsListener[] registered = new AnalyticsListener[1];
        return new AnalyticsConnector() {
            @Override
            public ConnectorHandle register(String origin, AnalyticsListener listener) {
                calls.add("register " + origin);
                registered[0] = listener;
                // Only the accepted origin gets a handle; any other origin gets null.
                return origin.equals(accepted) ? () -> { } : null;
            }

            @Override
            public void logEvent(String origin, String name, Bundle params) {
                calls.add(origin + " " + name);
                // Passes each logged event straight to the most recently registered listener.
                registered[0].onEvent(name, params);
            }
        };
    }

    /**
     * Collects the messages of the breadcrumbs currently held by the proxy's collector.
     */
    private static List<String> messages(AnalyticsProxy proxy) {
        List<String> messages = new ArrayList<>();
        for (Breadcrumb breadcrumb : proxy.breadcrumbCollector.getBreadcrumbs()) {
            messages.add(breadcrumb.message);
        }
        return messages;
    }

    @Test
    public void analyticsConnectorTriesClxThenCrashAndReplaysBreadcrumbs() {
        List<String> calls = new ArrayList<>();
        AnalyticsProxy proxy = new AnalyticsProxy();
        proxy.addBreadcrumb(new Breadcrumb(1L, "early"));
        // clx is refused here, so the handler registers crash next; the breadcrumb added before
        // the wiring is still there afterwards.
        new CallbackHandler(proxy).onResultsAvailable(() -> connector(calls, "crash"));
        assertEquals(List.of("register clx", "register crash"), calls);
        assertEquals(List.of("early"), messages(proxy));

        // Logging _ae goes to the connector under origin clx, and the listener it was fed back to
        // records it as the breadcrumb $A$:_ae.
        proxy.eventLogger.logEvent("_ae", null);
        assertEquals("clx _ae", calls.get(2));
        assertEquals(List.of("early", "$A$:_ae"), messages(proxy));

        calls.clear();
        // When clx is accepted, crash is never tried.
        new CallbackHandler(new AnalyticsProxy()).onResultsAvailable(() -> connector(calls, "clx"));
        assertEquals(List.of("register clx"), calls);
        AnalyticsProxy refused = new AnalyticsProxy();
        // With both origins refused, the proxy gets neither a breadcrumb collector nor an event
        // logger.
        new CallbackHandler(refused).onResultsAvailable(() -> connector(calls, "none"));
        assertNull(refused.breadcrumbCollector);
        assertNull(refused.eventLogger);
    }

    @Test
    public void surfaceOutputCloseCompletesTheCloseFuture() {
        SurfaceOutputImpl output = new SurfaceOutputImpl();
        // The future's description names the SurfaceOutputImpl close future, and close() completes
        // it.
        ListenableFuture<Object> closed = CaptureCore.getFuture(new CallbackHandler(output));
        assertTrue(closed.toString().contains("SurfaceOutputImpl close future complete"));
        output.close();
        assertTrue(closed.isDone());
    }

    @Test
    public void eventsReachOwnerThenExtraUnlessOwnerThrows() {
        List<String> heard = new ArrayList<>();
        EventHub.Listener extra = event -> heard.add("extra " + event.name);
        // The owner listener is called before the extra one.
        new CompositeCallback((EventHub.Listener) event -> heard.add("owner " + event.name), extra).onEvent(new EventData("open", null));
        assertEquals(List.of("owner open", "extra open"), heard);
        try {
            // An owner that throws stops the event before extra, and the exception reaches the
            // caller.
            new CompositeCallback((EventHub.Listener) event -> {
                throw new IllegalStateException();
            }, extra).onEvent(new EventData("close", null));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(2, heard.size());
        }
    }
}
