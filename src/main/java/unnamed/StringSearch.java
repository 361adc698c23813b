package unnamed;

import kotlin.text.StringsKt;

/** Prefix, suffix and substring tests, handed on to Kotlin's string functions. */
public final class StringSearch {
    private StringSearch() {
    }

    /** Whether text starts with prefix, ignoring case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Whether text ends with suffix, ignoring case when ignoreCase is set. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** Whether text contains part, ignoring case when ignoreCase is set. */
    public static boolean contains(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    /** text with every oldChar replaced by newChar. */
    public static String k(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }
}
