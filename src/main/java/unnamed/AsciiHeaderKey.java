package unnamed;

import java.util.Locale;

/**
 * A header key whose values travel as ASCII text. The name is kept in lowercase; a pseudo-header's
 * name starts with ':', which no other name may contain.
 */
public final class AsciiHeaderKey {
    public final String originalName;
    public final String name;
    public final boolean pseudo;
    public final KeyCodec codec;

    public AsciiHeaderKey(String name, boolean pseudo, KeyCodec codec) {
        if (codec == null) {
            throw new NullPointerException("codec");
        }
        this.originalName = name;
        this.name = name.toLowerCase(Locale.ROOT);
        this.pseudo = pseudo;
        this.codec = codec;
        if (this.name.isEmpty()) {
            throw new IllegalArgumentException("token must have at least 1 tchar");
        }
        for (int i = 0; i < this.name.length(); i++) {
            char c = this.name.charAt(i);
            if (pseudo && i == 0 && c == ':') {
                continue;
            }
            if (!KeyChars.allowed.get(c)) {
                throw new IllegalArgumentException("Invalid character '" + c + "' in key name '" + this.name + "'");
            }
        }
    }
}
