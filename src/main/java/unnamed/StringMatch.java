package unnamed;

import kotlin.text.StringsKt;

/** String prefix and suffix tests, handed on to Kotlin's string functions. */
public final class StringMatch {
    private StringMatch() {
    }

    /** True when str begins with prefix, comparing case-insensitively if ignoreCase is set. */
    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(str, prefix, ignoreCase);
    }

    /** The decimal value of str as a Long, or null when str is not a valid long. */
    public static Long toLongOrNull(String str) {
        return StringsKt.toLongOrNull(str);
    }

    /** True when str ends with suffix, comparing case-insensitively if ignoreCase is set. */
    public static boolean endsWith(String str, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(str, suffix, ignoreCase);
    }

    /** str with every occurrence of oldValue replaced by newValue. */
    public static String replace(String str, String oldValue, String newValue) {
        return StringsKt.replace(str, oldValue, newValue, false);
    }

    /** The value of str in the given radix as an Integer, or null when str is not a valid int. */
    public static Integer toIntOrNull(int radix, String str) {
        return StringsKt.toIntOrNull(str, radix);
    }
}
