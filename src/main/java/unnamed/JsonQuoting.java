package unnamed;

/** Writes strings as JSON string literals. */
public final class JsonQuoting {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private JsonQuoting() {
    }

    /**
     * Appends value in double quotes, escaping the quote, the backslash and every control
     * character (the short escapes where JSON has one, \\u00XX otherwise).
     */
    public static void appendQuoted(String value, StringBuilder out) {
        out.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                case '\b':
                    out.append("\\b");
                    break;
                case '\f':
                    out.append("\\f");
                    break;
                default:
                    if (c < 0x20) {
                        out.append("\\u00").append(HEX[c >> 4]).append(HEX[c & 0xf]);
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
