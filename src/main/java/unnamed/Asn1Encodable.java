package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * An ASN.1 object that can give its primitive form. It is BouncyCastle's ASN1Encodable, so the
 * library's streams encode it: the library's toASN1Primitive hands on to toPrimitive.
 */
public interface Asn1Encodable extends ASN1Encodable {
    ASN1Primitive toPrimitive();

    @Override
    default ASN1Primitive toASN1Primitive() {
        return toPrimitive();
    }
}
