package app.translation;

import java.util.Comparator;

/**
 * Orders ra.b_2 entries by their e string. Two null keys compare as equal.
 */
public final class EntryTextComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String first = ((ra.b_2) a).e;
        String second = ((ra.b_2) b).e;
        // Null keys sort before any other key.
        return first == second ? 0 : first == null ? -1 : second == null ? 1 : ((Comparable) first).compareTo((Object) second);
    }
}
