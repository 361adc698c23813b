package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;

/** A curve point as its encoding, an octet string; written back as that octet string. */
public final class FieldElementHolder extends AbstractSerializable {
    public final Asn1OctetString encoding;

    public FieldElementHolder(Asn1OctetString encoding) {
        this.encoding = encoding;
    }

    @Override
    public ASN1Primitive toPrimitive() {
        return encoding.toPrimitive();
    }
}
