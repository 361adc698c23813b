package unnamed;

import java.io.ByteArrayOutputStream;

/** A DER-encodable ASN.1 value. Two values are equal when valueEquals says so. */
public abstract class Asn1Value {
    public abstract boolean valueEquals(Asn1Value other);

    public abstract void encodeTo(Asn1Writer writer);

    /** Bytes of the whole encoding: tag, length octets and contents. */
    public abstract int encodedLength();

    public abstract boolean isConstructed();

    @Override
    public boolean equals(Object obj) {
        return obj == this || (obj instanceof Asn1Value && valueEquals((Asn1Value) obj));
    }

    @Override
    public abstract int hashCode();

    /** The DER encoding of this value. */
    public final byte[] getEncoded() {
        ByteArrayOutputStream out = new ByteArrayOutputStream(encodedLength());
        encodeTo(new Asn1Writer(out));
        return out.toByteArray();
    }
}
