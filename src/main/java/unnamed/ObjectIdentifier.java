package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An ASN.1 OBJECT IDENTIFIER. Identifiers built from contents octets are kept in cache under
 * their {@link OidKey}, so the same encoding read again can reuse them.
 */
public final class ObjectIdentifier extends Asn1Primitive {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    public ObjectIdentifier(ASN1ObjectIdentifier value) {
        super(value);
    }

    /** The identifier whose contents octets are contents; fails with IllegalArgumentException when they are malformed. */
    public ObjectIdentifier(byte[] contents) {
        super(ASN1ObjectIdentifier.fromContents(contents));
        cache.putIfAbsent(new OidKey(contents.clone()), this);
    }

    /** primitive as an identifier; anything that is not one fails with IllegalArgumentException. */
    public static ObjectIdentifier fromPrimitive(Asn1Primitive primitive) {
        if (primitive instanceof ObjectIdentifier) {
            return (ObjectIdentifier) primitive;
        }
        return new ObjectIdentifier(ASN1ObjectIdentifier.getInstance(primitive.value));
    }
}
