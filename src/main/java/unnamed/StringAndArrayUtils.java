package unnamed;

import kotlin.text.StringsKt;

/** Parsing and replacing in strings, handed on to Kotlin's string functions. */
public final class StringAndArrayUtils {
    private StringAndArrayUtils() {
    }

    /** The integer text denotes in radix, or null when it is not a valid integer. */
    public static Integer toIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /** text with every occurrence of oldValue replaced by newValue. */
    public static String replaceAll(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
