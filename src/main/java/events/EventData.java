package events;

/**
 * One event: its name and what it carries.
 */
public final class EventData {

    public final String name;

    public final Object payload;

    public EventData(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
