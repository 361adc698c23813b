package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * An ASN.1 CHOICE: it encodes as the alternative it holds, so its primitive is the one
 * toAsn1Object builds.
 */
public interface ChoiceType extends Asn1Encodable {
    Asn1Primitive toAsn1Object();

    @Override
    default ASN1Primitive toPrimitive() {
        return toAsn1Object().toPrimitive();
    }
}
