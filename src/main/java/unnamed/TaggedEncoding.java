package unnamed;

import org.bouncycastle.asn1.DERTaggedObject;

/**
 * A context-specific tagged value built for encoding: explicit keeps the value's own tag inside
 * the tag, implicit replaces it. kind tells apart the places that build one.
 */
public final class TaggedEncoding extends TaggedAsn1Object {
    public final int kind;

    public TaggedEncoding(boolean explicit, int tagNo, Asn1Encodable obj, int kind) {
        super(new DERTaggedObject(explicit, tagNo, obj));
        this.kind = kind;
    }
}
