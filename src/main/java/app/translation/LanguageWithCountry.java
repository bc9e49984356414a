/*
 * Value type pairing a language code with a country code and a downloaded flag; equality, hash and
 * text form use all three fields.
 */
package app.translation;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageWithCountry {
    public final String countryCode;
    public final String languageCode;
    /**
     * Always false here, so two instances with equal codes are equal.
     */
    public final boolean downloaded = false;

    public LanguageWithCountry(String languageCode, String countryCode) {
        // Both codes must be non-null, which hashCode relies on when it calls hashCode on them.
        Intrinsics.checkNotNullParameter(languageCode, "languageCode");
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageWithCountry)) {
            return false;
        }
        LanguageWithCountry languageWithCountry = (LanguageWithCountry) obj;
        if (!Intrinsics.areEqual(this.languageCode, languageWithCountry.languageCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.countryCode, languageWithCountry.countryCode)) {
            return false;
        }
        return this.downloaded == languageWithCountry.downloaded;
    }

    public final String toString() {
        return "LanguageWithCountry_wajahat(languageCode=" + this.languageCode + ", countryCode=" + this.countryCode + ", downloaded=" + this.downloaded + ")";
    }

    public final int hashCode() {
        // Worked example: language "a" (hash 97) and country "b" (hash 98) give (98 + 97*31)*31 =
        // 96255, plus 0 for downloaded. Longer codes wrap around in int arithmetic.
        return (this.downloaded ? 1 : 0) + (this.countryCode.hashCode() + this.languageCode.hashCode() * 31) * 31;
    }
}
