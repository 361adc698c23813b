package unnamed;

import kotlin.text.StringsKt;

/**
 * Number parsing that answers null instead of throwing.
 */
public final class NumberParsing {
    private NumberParsing() {
    }

    /**
     * The value of text as a Double, or null when text is not a valid floating-point number.
     * Values too large for a double come back infinite.
     */
    public static Number parseNumberOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    /** The value of text as a Double, or null when text is not a valid floating-point number. */
    public static Double toDoubleOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
