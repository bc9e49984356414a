package events;

/**
 * Where the app's events go; each Listener is handed every event.
 */
public final class EventHub {

    private EventHub() {
    }

    public interface Listener {
        void onEvent(EventData event);
    }
}
