package unnamed;

import org.bouncycastle.asn1.ASN1IA5String;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;

import java.io.IOException;

/**
 * A decoded ASN.1 value, held as BouncyCastle's primitive; toPrimitive gives that primitive, so
 * equality and encoding are the library's.
 */
public class Asn1Primitive extends AbstractSerializable {
    public final ASN1Primitive value;

    public Asn1Primitive(ASN1Primitive value) {
        this.value = value;
    }

    /** Parses one DER/BER encoded value; fails with IOException on malformed input. */
    public static Asn1Primitive fromBytes(byte[] bytes) throws IOException {
        return wrap(ASN1Primitive.fromByteArray(bytes));
    }

    /**
     * primitive under the class of its kind: tagged objects, octet strings, sequences, IA5 strings
     * and object identifiers get theirs, anything else a plain Asn1Primitive.
     */
    public static Asn1Primitive wrap(ASN1Primitive primitive) {
        if (primitive instanceof ASN1TaggedObject) {
            return new TaggedAsn1Object((ASN1TaggedObject) primitive);
        }
        if (primitive instanceof ASN1OctetString) {
            return new Asn1OctetString((ASN1OctetString) primitive);
        }
        if (primitive instanceof ASN1Sequence) {
            return new Asn1Sequence((ASN1Sequence) primitive);
        }
        if (primitive instanceof ASN1IA5String) {
            return new Ia5Text((ASN1IA5String) primitive);
        }
        if (primitive instanceof ASN1ObjectIdentifier) {
            return new ObjectIdentifier((ASN1ObjectIdentifier) primitive);
        }
        return new Asn1Primitive(primitive);
    }

    /** The library's form of obj: Asn1Encodable values give their primitive, anything else is kept. */
    public static Object toLibraryObject(Object obj) {
        if (obj instanceof Asn1Encodable) {
            return ((Asn1Encodable) obj).toPrimitive();
        }
        return obj;
    }

    @Override
    public ASN1Primitive toPrimitive() {
        return value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
