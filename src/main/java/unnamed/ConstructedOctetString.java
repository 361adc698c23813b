package unnamed;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.BEROctetString;

/** An octet string made of parts, encoded constructed; its octets are the parts' joined in order. */
public final class ConstructedOctetString extends Asn1OctetString {
    public ConstructedOctetString(Asn1OctetString[] parts) {
        super(new BEROctetString(toLibraryParts(parts)));
    }

    private static ASN1OctetString[] toLibraryParts(Asn1OctetString[] parts) {
        ASN1OctetString[] result = new ASN1OctetString[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = (ASN1OctetString) parts[i].value;
        }
        return result;
    }
}
