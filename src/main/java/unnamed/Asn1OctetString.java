package unnamed;

import org.bouncycastle.asn1.ASN1OctetString;

/** An ASN.1 OCTET STRING. */
public class Asn1OctetString extends Asn1Primitive {
    public Asn1OctetString(ASN1OctetString value) {
        super(value);
    }

    /**
     * obj as an octet string: an Asn1OctetString is returned as it is, other values and encodings
     * are converted; anything else fails with IllegalArgumentException.
     */
    public static Asn1OctetString fromObject(Object obj) {
        if (obj instanceof Asn1OctetString) {
            return (Asn1OctetString) obj;
        }
        return new Asn1OctetString(ASN1OctetString.getInstance(toLibraryObject(obj)));
    }

    public byte[] getOctets() {
        return ((ASN1OctetString) value).getOctets();
    }

    /** The same as getOctets. */
    public byte[] octets() {
        return getOctets();
    }
}
