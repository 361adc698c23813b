package unnamed;

import com.google.common.io.BaseEncoding;

/**
 * Turns text of a base-2^n alphabet back into bytes, handing the decoding on to a Guava
 * BaseEncoding.
 */
public final class TextCodec {
    public final CodecAlphabet alphabet;
    public final BaseEncoding encoding;

    public TextCodec(CodecAlphabet alphabet, BaseEncoding encoding) {
        this.alphabet = alphabet;
        this.encoding = encoding;
    }

    /** chars without its trailing padding characters. */
    public CharSequence trimPadding(CharSequence chars) {
        int end = chars.length();
        while (end > 0 && chars.charAt(end - 1) == alphabet.paddingChar) {
            end--;
        }
        return chars.subSequence(0, end);
    }

    /**
     * Decodes chars into target from index 0 and returns how many bytes were written; target must
     * hold at least the upper bound for chars' length.
     */
    public int decodeTo(byte[] target, CharSequence chars) throws DecodingFailure {
        byte[] decoded;
        try {
            decoded = encoding.omitPadding().decode(chars);
        } catch (IllegalArgumentException e) {
            throw new DecodingFailure(e);
        }
        if (decoded.length > target.length) {
            throw new DecodingFailure("Decoded " + decoded.length + " bytes into a buffer of " + target.length);
        }
        System.arraycopy(decoded, 0, target, 0, decoded.length);
        return decoded.length;
    }

    /** bytes as text, one character per byte (ISO-8859-1). */
    public static String fromBytes(byte[] bytes) {
        return org.bouncycastle.util.Strings.fromByteArray(bytes);
    }
}
