package unnamed;

import org.bouncycastle.asn1.ASN1BitString;

/** An ASN.1 BIT STRING. */
public class Asn1BitString extends Asn1Primitive {
    public Asn1BitString(ASN1BitString value) {
        super(value);
    }

    /** The bits as bytes, unused bits of the last byte cleared. */
    public byte[] bytes() {
        return ((ASN1BitString) value).getBytes();
    }
}
