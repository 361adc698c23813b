package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.DERSequence;

/** A DER sequence of the vector's elements in order; kind tells which writer made it. */
public final class DerSequenceWrapper extends DERSequence {
    public final int kind;

    public DerSequenceWrapper(ASN1EncodableVector elements, int kind) {
        super(elements);
        this.kind = kind;
    }
}
