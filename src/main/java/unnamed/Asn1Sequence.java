package unnamed;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Sequence;

import java.util.Enumeration;

/** An ASN.1 SEQUENCE: its elements in order. */
public class Asn1Sequence extends Asn1Primitive {
    public Asn1Sequence(ASN1Sequence value) {
        super(value);
    }

    /** obj as a sequence; anything that is not one fails with IllegalArgumentException. */
    public static Asn1Sequence fromObject(Object obj) {
        if (obj instanceof Asn1Sequence) {
            return (Asn1Sequence) obj;
        }
        return new Asn1Sequence(ASN1Sequence.getInstance(toLibraryObject(obj)));
    }

    /** The sequence under tagged: the tag's own content when explicit is false, its single value otherwise. */
    public static Asn1Sequence fromTagged(TaggedAsn1Object tagged, boolean explicit) {
        return new Asn1Sequence(ASN1Sequence.getInstance(tagged.tagged(), explicit));
    }

    public int size() {
        return ((ASN1Sequence) value).size();
    }

    /** obj as a sequence, as fromObject gives it. */
    public static Asn1Sequence of(Object obj) {
        return fromObject(obj);
    }

    /** The element at index, under the class of its kind (see Asn1Values.wrap). */
    public Asn1Encodable get(int index) {
        return Asn1Values.wrap(((ASN1Sequence) value).getObjectAt(index).toASN1Primitive());
    }

    /** The elements in order, each as its Asn1Primitive. */
    public Enumeration getObjects() {
        final Enumeration elements = ((ASN1Sequence) value).getObjects();
        return new Enumeration() {
            @Override
            public boolean hasMoreElements() {
                return elements.hasMoreElements();
            }

            @Override
            public Object nextElement() {
                return wrap(((ASN1Encodable) elements.nextElement()).toASN1Primitive());
            }
        };
    }
}
