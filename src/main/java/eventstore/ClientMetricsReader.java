/*
 * Used as the Transform given to EventStore.tryWithCursor, which closes the cursor after apply
 * returns. apply first drains every row into the shared droppedBySource map. It then walks the
 * whole map into the builder and builds it.
 */
package eventstore;

import android.database.Cursor;

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads dropped-event rows (log source, reason number, count) into ClientMetrics: the rows are
 * grouped by log source in droppedBySource (in the order the sources first appear), then each source
 * becomes one LogSourceMetrics of the builder, reported for the store's package.
 */
public final class ClientMetricsReader implements EventStore.Transform {

    public final EventStore eventStore;

    public final Map<String, List<LogEventDropped>> droppedBySource;

    public final ClientMetrics.Builder builder;

    public ClientMetricsReader(EventStore eventStore, Map droppedBySource, ClientMetrics.Builder builder) {
        this.eventStore = eventStore;
        this.droppedBySource = droppedBySource;
        this.builder = builder;
    }

    @Override
    public Object apply(Object input) {
        // The input must be a Cursor whose columns are, in order, log source (string), reason
        // number (int) and dropped count (long).
        Cursor cursor = (Cursor) input;
        // moveToNext starts before the first row, so an empty cursor skips the loop and adds no
        // rows.
        while (cursor.moveToNext()) {
            LogEventDropped dropped = LogEventDropped.newBuilder()
                    .setReason(reason(cursor.getInt(1)))
                    .setEventsDroppedCount(cursor.getLong(2))
                    .build();
            // Rows for the same source share one list. For example, rows ("a",1,5) and ("a",2,3)
            // give one entry "a" holding two LogEventDropped values.
            droppedBySource.computeIfAbsent(cursor.getString(0), source -> new ArrayList<>()).add(dropped);
        }
        // The whole map is walked, so entries already present before apply are reported as well.
        for (Map.Entry<String, List<LogEventDropped>> entry : droppedBySource.entrySet()) {
            builder.addLogSourceMetrics(LogSourceMetrics.newBuilder()
                    .setLogSource(entry.getKey())
                    .setLogEventDroppedList(entry.getValue())
                    .build());
        }
        return builder.setAppNamespace(eventStore.packageName).build();
    }

    /**
     * Maps a stored number back to its enum by linear search over all values. A number with no
     * match becomes REASON_UNKNOWN.
     */
    private static LogEventDropped.Reason reason(int number) {
        for (LogEventDropped.Reason reason : LogEventDropped.Reason.values()) {
            if (reason.getNumber() == number) {
                return reason;
            }
        }
        return LogEventDropped.Reason.REASON_UNKNOWN;
    }
}
