package unnamed;

import kotlin.text.StringsKt;

/** String tests, handed on to Kotlin's text functions. */
public final class Texts {
    private Texts() {
    }

    /** Whether text ends with suffix, comparing case-insensitively when ignoreCase is set. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
