package unnamed;

import android.icu.util.ULocale;

import java.util.HashMap;

/** Names of locale keywords. */
public final class LocaleKeywords {
    /**
     * ICU's long keyword names mapped to their Unicode extension keys, such as "calendar" to
     * "ca"; a keyword missing here keeps its own name.
     */
    public static final HashMap aliases = new HashMap();

    static {
        String[] legacyKeys = {"calendar", "collation", "currency", "numbers", "colcasefirst", "colnumeric", "hours"};
        for (String legacyKey : legacyKeys) {
            String key = ULocale.toUnicodeLocaleKey(legacyKey);
            if (key != null) {
                aliases.put(legacyKey, key);
            }
        }
    }

    private LocaleKeywords() {
    }
}
