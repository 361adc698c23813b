package unnamed;

import java.util.Locale;

/** Language codes as translation models are keyed by. */
public final class LanguageTags {
    /** The ISO 639 codes Java still reports in their withdrawn form. */
    public static final LanguageTagMap TAGS = new LanguageTagMap();

    static {
        TAGS.put("iw", "he");
        TAGS.put("in", "id");
        TAGS.put("ji", "yi");
    }

    private LanguageTags() {
    }

    /** Lower-cases a language code and replaces a withdrawn code by the current one. */
    public static String normalize(String language) {
        return TAGS.currentCode(language.toLowerCase(Locale.ROOT));
    }
}
