package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** An ASN.1 OBJECT IDENTIFIER read as an element of a sequence; equal to any other form of the same identifier. */
public class Asn1ObjectId extends Asn1Primitive {
    public Asn1ObjectId(ASN1ObjectIdentifier value) {
        super(value);
    }

    /** obj as an identifier; anything that is not one fails with IllegalArgumentException. */
    public static Asn1ObjectId of(Object obj) {
        if (obj instanceof Asn1ObjectId) {
            return (Asn1ObjectId) obj;
        }
        return new Asn1ObjectId(ASN1ObjectIdentifier.getInstance(toLibraryObject(obj)));
    }
}
