package unnamed;

import com.google.common.io.BaseEncoding;

/** The text codec files are stored with: base64, six bits a character, '=' padding. */
public final class CodecRegistry2 {
    public static final TextCodec codec = new TextCodec(new CodecAlphabet(6, '='), BaseEncoding.base64());

    private CodecRegistry2() {
    }
}
