package unnamed;

/** The shape of a base-2^n text alphabet: the bits each character carries and its padding character. */
public final class CodecAlphabet {
    public final int bitsPerChar;
    public final char paddingChar;

    public CodecAlphabet(int bitsPerChar, char paddingChar) {
        this.bitsPerChar = bitsPerChar;
        this.paddingChar = paddingChar;
    }
}
