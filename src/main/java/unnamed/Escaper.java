/*
 * Walks the input bytes once, appending either each byte's escape or the byte itself as a char.
 */
package unnamed;

import com.google.protobuf.ByteString;

/**
 * Escapes bytes for a quoted string of protobuf's text format: the usual C escapes for control
 * characters, quotes and backslash, printable ASCII as is, and any other byte as three octal
 * digits (so "é" in UTF-8 gives \303\251).
 */
public final class Escaper {
    private Escaper() {
    }

    public static String escapeBytes(ByteString input) {
        // The capacity is the byte count, but escapes take two or four characters, so the builder
        // can grow past it.
        StringBuilder builder = new StringBuilder(input.size());
        for (int i = 0; i < input.size(); i++) {
            byte b = input.byteAt(i);
            switch (b) {
                // Bell (0x07) and vertical tab (0x0b) have no Java char escape, so they are
                // matched by number.
                case 0x07:
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case 0x0b:
                    builder.append("\\v");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\'':
                    builder.append("\\\'");
                    break;
                case '"':
                    builder.append("\\\"");
                    break;
                default:
                    // Java bytes are signed, so bytes 0x80 and above are negative here, fail this
                    // test and take the octal branch.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append((char) b);
                    } else {
                        builder.append('\\');
                        // The digits come from bits 7-6, 5-3 and 2-0. The byte is widened to a
                        // sign-extended int, and the masks keep those extra bits out. Example:
                        // 0xC3 is -61 and gives 3, 0, 3, so the output is \303.
                        builder.append((char) ('0' + ((b >>> 6) & 3)));
                        builder.append((char) ('0' + ((b >>> 3) & 7)));
                        builder.append((char) ('0' + (b & 7)));
                    }
                    break;
            }
        }
        return builder.toString();
    }
}
