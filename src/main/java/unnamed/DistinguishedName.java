package unnamed;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

/** An X.500 distinguished name, read and printed in defaultStyle ("CN=...,O=..."). */
public final class DistinguishedName extends AbstractSerializable {
    public static NameStyle defaultStyle = new NameStyle(BCStyle.INSTANCE);
    public final X500Name name;

    public DistinguishedName(X500Name name) {
        this.name = name;
    }

    /** obj as a distinguished name; anything that is not one fails with IllegalArgumentException. */
    public static DistinguishedName from(Object obj) {
        if (obj instanceof DistinguishedName) {
            return (DistinguishedName) obj;
        }
        return new DistinguishedName(X500Name.getInstance(defaultStyle.style, Asn1Primitive.toLibraryObject(obj)));
    }

    @Override
    public ASN1Primitive toPrimitive() {
        return name.toASN1Primitive();
    }

    @Override
    public String toString() {
        return defaultStyle.style.toString(name);
    }
}
