package unnamed;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.util.BigIntegers;

/**
 * A curve as written in domain parameters: the sequence of a and b, each an octet string as long
 * as the field's bytes, and the seed as a bit string when there is one.
 */
public final class CurveDescriptor extends AbstractSerializable {
    public Asn1Primitive fieldType;
    public ECCurveBase curve;
    public byte[] seed;

    @Override
    public ASN1Primitive toPrimitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector(3);
        vector.add(fieldElement(curve.coefficientA));
        vector.add(fieldElement(curve.coefficientB));
        if (seed != null) {
            vector.add(new DERBitString(seed));
        }
        return new DERSequence(vector);
    }

    private static DEROctetString fieldElement(ECFieldElement element) {
        int length = (element.fieldSize + 7) / 8;
        return new DEROctetString(BigIntegers.asUnsignedByteArray(length, element.toBigInteger()));
    }
}
