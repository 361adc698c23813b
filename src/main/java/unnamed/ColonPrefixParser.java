/*
 * Builds an AsciiHeaderKey from a string, flagging whether it begins with a colon; an empty string
 * counts as not prefixed.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class ColonPrefixParser {
    public static final Charset ASCII = Charset.forName("US-ASCII");
    public static final com.google.common.io.BaseEncoding DEFAULT = com.google.common.io.BaseEncoding.base64();

    public static AsciiHeaderKey parse(String str, KeyCodec charset) {
        boolean colonPrefix = !str.isEmpty() && str.charAt(0) == ':';
        BitSet allowed = KeyChars.allowed;
        return new AsciiHeaderKey(str, colonPrefix, charset);
    }
}
