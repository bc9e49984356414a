// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier (ML Kit is not served on Maven
// Central).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
    /** The BCP 47 code of the text's language, or "und" when it can't tell. */
    Task<String> identifyLanguage(String text);
}
