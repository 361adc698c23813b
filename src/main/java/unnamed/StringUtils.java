package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** String searches and edits, handed on to Kotlin's string functions. */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** True when other occurs anywhere in text, comparing case-insensitively if ignoreCase is set. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Returns str without prefix when it starts with it, otherwise str unchanged. */
    public static String removePrefix(String str, CharSequence prefix) {
        return StringsKt.removePrefix(str, prefix);
    }

    /** Splits text at every occurrence of any of the delimiters; with none, the text stays whole. */
    public static java.util.List splitBy(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Splits text at every occurrence of any delimiter, case-sensitively and without a limit. The
     * int is the defaults mask of the compiled call: ignoreCase and limit keep their defaults.
     */
    public static List split(CharSequence text, String[] delimiters, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * Index of the first ch in text at or after startIndex, case-sensitively, or -1. The last int is
     * the defaults mask of the compiled call: ignoreCase keeps its default.
     */
    public static int indexOf(CharSequence text, char ch, int startIndex, int defaultsMask) {
        return StringsKt.indexOf(text, ch, startIndex, false);
    }

    /** text without the given chars at its start and end. */
    public static String trimChars(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    /** text without the given chars at its end. */
    public static String trimEnd(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** Whether ch occurs in text. */
    public static boolean containsChar(CharSequence text, char ch) {
        return StringsKt.indexOf(text, ch, 0, false) >= 0;
    }

    /** Returns the text after the last delimiter, or the whole text when there is none. */
    public static String substringAfterLast(String str, char delimiter) {
        return StringsKt.substringAfterLast(str, delimiter, str);
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Index of the last ch in text at or before startIndex, case-sensitively, or -1. The last int is
     * the defaults mask of the compiled call: bit 1 leaves startIndex at its default, the last index
     * of text; ignoreCase keeps its default.
     */
    public static int lastIndexOf(CharSequence text, char ch, int startIndex, int defaultsMask) {
        if ((defaultsMask & 2) != 0) {
            startIndex = StringsKt.getLastIndex(text);
        }
        return StringsKt.lastIndexOf(text, ch, startIndex, false);
    }

    /** Returns the text before the first delimiter, or the whole text when there is none. */
    public static String substringBefore(String str, char delimiter) {
        return StringsKt.substringBefore(str, delimiter, str);
    }

    /** Returns the text after the last delimiter, or missingDelimiterValue when there is none. */
    public static String substringAfterLast(char delimiter, String str, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(str, delimiter, missingDelimiterValue);
    }

    /** Returns the text after the first delimiter, or the whole text when there is none. */
    public static String substringAfter(String str, String delimiter) {
        return StringsKt.substringAfter(str, delimiter, str);
    }

    /** Splits text at every occurrence of any of the delimiter chars, case-sensitively and without a limit. */
    public static List split(CharSequence text, char[] delimiters) {
        return splitBy(text.toString(), delimiters);
    }
}
