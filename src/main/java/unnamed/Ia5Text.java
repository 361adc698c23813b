package unnamed;

import org.bouncycastle.asn1.ASN1IA5String;

/** An ASN.1 IA5String; bytes are its characters, one byte each. */
public final class Ia5Text extends Asn1Primitive {
    public final byte[] bytes;

    public Ia5Text(ASN1IA5String value) {
        super(value);
        this.bytes = value.getOctets();
    }

    /** The IA5 string under an implicitly tagged object. */
    public static Ia5Text fromTagged(TaggedAsn1Object tagged) {
        return new Ia5Text(ASN1IA5String.getInstance(tagged.tagged(), false));
    }

    /** obj as an IA5 string; anything that is not one fails with IllegalArgumentException. */
    public static Ia5Text fromObject(Object obj) {
        if (obj instanceof Ia5Text) {
            return (Ia5Text) obj;
        }
        return new Ia5Text(ASN1IA5String.getInstance(toLibraryObject(obj)));
    }
}
