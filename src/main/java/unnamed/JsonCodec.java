package unnamed;

import java.io.Serializable;

/**
 * Strict JSON parsing of a whole text through JsonStringReader: one value, optionally surrounded by
 * whitespace, and nothing after it.
 */
public final class JsonCodec {
    private JsonCodec() {
    }

    public static Serializable parse(String text) {
        JsonStringReader reader = new JsonStringReader(text, 2, (byte) 0);
        Serializable value = reader.readValue(0);
        reader.skipWhitespace();
        if (reader.position != text.length()) {
            Failures.fail();
            throw null;
        }
        return value;
    }
}
