package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

/** The field of a curve: its type identifier and the type's parameters, written as a two-element sequence. */
public final class FieldIdentifier extends AbstractSerializable {
    public Asn1ObjectId type;
    public Asn1Primitive parameters;

    @Override
    public ASN1Primitive toPrimitive() {
        return new DERSequence(type.toPrimitive(), parameters.toPrimitive());
    }
}
