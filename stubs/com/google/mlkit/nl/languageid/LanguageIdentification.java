// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentification (ML Kit is not served on
// Maven Central): identification handed on to com.optimaize.languagedetector.
package com.google.mlkit.nl.languageid;

import com.google.common.base.Optional;
import com.google.mlkit.common.internal.Programs;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;

public class LanguageIdentification {
    private static LanguageDetector detector;

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return text -> Programs.inBackground(() -> {
            Optional<LdLocale> language = detector().detect(CommonTextObjectFactories.forDetectingOnLargeText().forText(text));
            return language.isPresent() ? language.get().getLanguage() : "und";
        });
    }

    /** Built once: reading the built-in language profiles takes a while. */
    private static synchronized LanguageDetector detector() throws Exception {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                    .build();
        }
        return detector;
    }
}
