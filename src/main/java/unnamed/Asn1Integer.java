package unnamed;

import org.bouncycastle.asn1.ASN1Integer;

import java.math.BigInteger;

/** An ASN.1 INTEGER. */
public class Asn1Integer extends Asn1Primitive {
    public Asn1Integer(ASN1Integer value) {
        super(value);
    }

    public Asn1Integer(BigInteger value) {
        super(new ASN1Integer(value));
    }

    /** obj as an integer; anything that is not one fails with IllegalArgumentException. */
    public static Asn1Integer of(Object obj) {
        if (obj instanceof Asn1Integer) {
            return (Asn1Integer) obj;
        }
        return new Asn1Integer(ASN1Integer.getInstance(toLibraryObject(obj)));
    }

    public BigInteger value() {
        return ((ASN1Integer) value).getValue();
    }
}
