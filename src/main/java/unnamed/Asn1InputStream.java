package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

/** Reads DER/BER encoded values one after another from a byte array, each under the class of its kind. */
public final class Asn1InputStream {
    private final ASN1InputStream in;

    public Asn1InputStream(byte[] encoding) {
        this.in = new ASN1InputStream(encoding);
    }

    /**
     * The next value, or null at the end of the input. Malformed input fails with
     * IllegalArgumentException, as the library's getInstance methods do.
     */
    public Asn1Primitive readObject() {
        try {
            ASN1Primitive primitive = in.readObject();
            return primitive == null ? null : Asn1Primitive.wrap(primitive);
        } catch (IOException e) {
            throw new IllegalArgumentException("malformed ASN.1 encoding: " + e.getMessage(), e);
        }
    }
}
