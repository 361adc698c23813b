package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERNull;

/** The elements of a sequence being written; a missing (null) element is written as ASN.1 NULL, so later ones keep their places. */
public final class Asn1Vector extends ASN1EncodableVector {
    public Asn1Vector(int capacity) {
        super(capacity);
    }

    @Override
    public void add(ASN1Encodable element) {
        super.add(element != null ? element : DERNull.INSTANCE);
    }
}
