package unnamed;

import org.bouncycastle.asn1.ASN1TaggedObject;

/** A tagged ASN.1 value: its tag number and the value under the tag. */
public class TaggedAsn1Object extends Asn1Primitive {
    public final int tagNo;

    public TaggedAsn1Object(ASN1TaggedObject value) {
        super(value);
        this.tagNo = value.getTagNo();
    }

    public ASN1TaggedObject tagged() {
        return (ASN1TaggedObject) value;
    }

    /** The value under the tag, as it was read. */
    public Asn1Primitive getBaseObject() {
        return wrap(tagged().getBaseObject().toASN1Primitive());
    }
}
