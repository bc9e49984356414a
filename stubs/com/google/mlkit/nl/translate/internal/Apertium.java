// Stand-in's own helper (not an ML Kit class): ML Kit translation handed on to Debian's Apertium. A
// language's model is available when an installed Apertium pair links it with English (English always
// is); other pairs go through English, as ML Kit does.
package com.google.mlkit.nl.translate.internal;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.internal.Programs;
import com.google.mlkit.nl.translate.TranslateLanguage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class Apertium {
    private static final String ENGLISH = TranslateLanguage.ENGLISH;
    /** Languages whose model download succeeded in this process. */
    private static final Set<String> DOWNLOADED = ConcurrentHashMap.newKeySet();
    private static List<String> modes;

    private Apertium() {
    }

    public static void download(String language) throws Exception {
        if (!isAvailable(language)) {
            throw new MlKitException("No installed Apertium pair links '" + language + "' with English", MlKitException.NOT_FOUND);
        }
        if (!language.equals(ENGLISH)) {
            DOWNLOADED.add(language);
        }
    }

    public static void delete(String language) {
        DOWNLOADED.remove(language);
    }

    public static Set<String> downloaded() {
        Set<String> languages = new TreeSet<>(DOWNLOADED);
        languages.add(ENGLISH);
        return languages;
    }

    public static boolean isDownloaded(String language) {
        return language.equals(ENGLISH) || DOWNLOADED.contains(language);
    }

    public static String translate(String text, String source, String target) throws Exception {
        for (String language : new String[] {source, target}) {
            if (!isDownloaded(language)) {
                throw new MlKitException("The '" + language + "' model is not downloaded; call downloadModelIfNeeded first", MlKitException.FAILED_PRECONDITION);
            }
        }
        if (source.equals(target)) {
            return text;
        }
        String direct = mode(source, target);
        if (direct != null) {
            return run(direct, text);
        }
        String toEnglish = mode(source, ENGLISH);
        String fromEnglish = mode(ENGLISH, target);
        if (source.equals(ENGLISH) || target.equals(ENGLISH) || toEnglish == null || fromEnglish == null) {
            throw new MlKitException("No installed Apertium pair translates '" + source + "' into '" + target + "'", MlKitException.NOT_FOUND);
        }
        return run(fromEnglish, run(toEnglish, text));
    }

    private static boolean isAvailable(String language) throws Exception {
        return language.equals(ENGLISH) || TranslateLanguage.getAllLanguages().contains(language)
                && (mode(language, ENGLISH) != null || mode(ENGLISH, language) != null);
    }

    /** The installed mode from one language into another (named by 2- or 3-letter codes: en-eo, eng-spa), or null. */
    private static String mode(String from, String to) throws Exception {
        for (String a : codes(from)) {
            for (String b : codes(to)) {
                if (modes().contains(a + "-" + b)) {
                    return a + "-" + b;
                }
            }
        }
        return null;
    }

    private static String[] codes(String language) {
        return new String[] {language, new Locale(language).getISO3Language()};
    }

    /** The modes `apertium -l` lists, read once. */
    private static synchronized List<String> modes() throws Exception {
        if (modes == null) {
            List<String> installed = new ArrayList<>();
            for (String line : Programs.run(new byte[0], "apertium", "-l").split("\n")) {
                installed.add(line.trim());
            }
            modes = installed;
        }
        return modes;
    }

    /** Runs the mode with -u, so unknown words come out unmarked. */
    private static String run(String mode, String text) throws Exception {
        return Programs.run(text.getBytes(StandardCharsets.UTF_8), "apertium", "-u", mode);
    }
}
