package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OutputStream;

/**
 * Writes ASN.1 objects to a stream through BouncyCastle's ASN1OutputStream. Kind 3 is the
 * library's default encoding, BER, which ASN.1 objects use for their plain encoded form.
 */
public final class EncodingOutputStream {
    public final OutputStream out;
    public final int kind;

    public EncodingOutputStream(OutputStream out, int kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("No encoding for kind " + kind);
        }
        this.out = out;
        this.kind = kind;
    }

    public void writeEncodable(ASN1Encodable value) {
        try {
            ASN1OutputStream.create(out, ASN1Encoding.BER).writeObject(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
