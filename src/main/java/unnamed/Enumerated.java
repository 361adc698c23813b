/*
 * Holds the content bytes of an ASN.1 ENUMERATED value, checked for minimal two's-complement form,
 * and sizes its encoding as one identifier byte, a length field and the content; equality and
 * hashing go by the bytes alone.
 */
package unnamed;

public final class Enumerated extends Asn1Value {
    public final byte[] bytes;

    public Enumerated(byte[] enc) {
        if (enc.length > 1) {
            byte b1 = enc[0];
            byte b2 = enc[1];
            // A redundant leading byte is rejected: {0x00, 0x05} fails because 0x05 stands alone,
            // while {0x00, 0x80} passes since 0x80 alone would read as negative.
            if (b1 == 0 && (b2 & 0x80) == 0) {
                ErrorLog.fail("malformed enumerated");
                throw null;
            }
            if (b1 == -1 && (b2 & 0x80) != 0) {
                ErrorLog.fail("malformed enumerated");
                throw null;
            }
        }
        this.bytes = ByteArrays.copy(enc);
    }

    @Override
    public final boolean valueEquals(Asn1Value obj) {
        if (!(obj instanceof Enumerated)) {
            return false;
        }
        return ByteArrays.areEqual(this.bytes, ((Enumerated) obj).bytes);
    }

    @Override
    public final int hashCode() {
        return ByteArrays.hashOf(this.bytes);
    }

    @Override
    public final void encodeTo(Asn1Writer writer) {
        writer.writeEncoded(this.bytes, 10);
    }

    @Override
    public final int encodedLength() {
        int length = this.bytes.length;
        return LengthCodec.sizeOf(length) + 1 + length;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    public static final Enumerated[] INSTANCES = new Enumerated[12];
}
