package flags;

import android.content.Context;

/**
 * Flags of the countries in AppState.LANGUAGE_COUNTRIES: res/drawable/flag_<country code>.
 */
public final class FlagUtils {
    private FlagUtils() {
    }

    /**
     * The drawable flag_<countryCode> (a lower-case code such as "us"), or 0 when there is none.
     */
    public static int getFlagResId(Context context, String countryCode) {
        return context.getResources().getIdentifier("flag_" + countryCode, "drawable", context.getPackageName());
    }
}
