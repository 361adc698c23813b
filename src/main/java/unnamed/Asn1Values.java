package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * An element of a sequence under the class of its kind: integers, object identifiers and bit
 * strings get theirs, everything else what Asn1Primitive.wrap gives.
 */
public final class Asn1Values {
    private Asn1Values() {
    }

    public static Asn1Primitive wrap(ASN1Primitive primitive) {
        if (primitive instanceof ASN1Integer) {
            return new Asn1Integer((ASN1Integer) primitive);
        }
        if (primitive instanceof ASN1ObjectIdentifier) {
            return new Asn1ObjectId((ASN1ObjectIdentifier) primitive);
        }
        if (primitive instanceof ASN1BitString) {
            return new Asn1BitString((ASN1BitString) primitive);
        }
        return Asn1Primitive.wrap(primitive);
    }
}
