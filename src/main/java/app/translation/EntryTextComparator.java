package app.translation;

import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.util.Comparator;

/**
 * Orders TranslateRemoteModel entries by their language. Two null keys compare as equal.
 */
public final class EntryTextComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        String first = ((TranslateRemoteModel) a).getLanguage();
        String second = ((TranslateRemoteModel) b).getLanguage();
        // Null keys sort before any other key.
        return first == second ? 0 : first == null ? -1 : second == null ? 1 : ((Comparable) first).compareTo((Object) second);
    }
}
