/*
 * Models an ASN.1 GeneralName choice as a context tag number plus its decoded value. getInstance
 * parses raw bytes first, turns a tagged object into the typed value for its tag, and rejects
 * anything else. toAsn1Object wraps the value back under the same tag, and toString prints the tag
 * and value. Tag 4 is the only one handled as explicitly tagged, both when reading and when
 * writing.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

public final class GeneralName
        extends AbstractSerializable
        implements ChoiceType {
    public final int tag;
    public final Asn1Encodable obj;


    public GeneralName(int tag, AbstractSerializable obj) {
        this.obj = obj;
        this.tag = tag;
    }

    /**
     * null passes through as null, and an existing GeneralName is returned as it is.
     */
    public static GeneralName getInstance(Object asn1Encodable) {
        if (asn1Encodable == null || asn1Encodable instanceof GeneralName) {
            return (GeneralName)asn1Encodable;
        }
        if (asn1Encodable instanceof TaggedAsn1Object) {
            TaggedAsn1Object tagged = (TaggedAsn1Object)asn1Encodable;
            int n = tagged.tagNo;
            switch (n) {
                // Tag numbers other than 0 to 8 leave the switch and end at the unknown-object
                // error below.
                default: {
                    break;
                }
                case 7: {
                    Asn1Primitive base = tagged.getBaseObject();
                    Asn1OctetString octets;
                    if (base instanceof Asn1OctetString) {
                        octets = Asn1OctetString.fromObject(base);
                    } else {
                        // A sequence of octet strings is joined into one constructed octet string.
                        Asn1Sequence sequence = Asn1Sequence.fromObject(base);
                        // The array is sized from the sequence, and each element is cast to
                        // Asn1OctetString, so an element of another type throws
                        // ClassCastException.
                        Asn1OctetString[] parts = new Asn1OctetString[sequence.size()];
                        Enumeration enumeration = sequence.getObjects();
                        int index = 0;
                        while (enumeration.hasMoreElements()) {
                            parts[index] = (Asn1OctetString)enumeration.nextElement();
                            ++index;
                        }
                        octets = new ConstructedOctetString(parts);
                    }
                    return new GeneralName(n, octets);
                }
                case 6: {
                    return new GeneralName(n, Ia5Text.fromTagged(tagged));
                }
                case 5: {
                    return new GeneralName(n, Asn1Sequence.fromTagged(tagged, false));
                }
                case 4: {
                    NameStyle style = DistinguishedName.defaultStyle;
                    // Only tag 4 reads its content as explicitly tagged, then converts it into a
                    // DistinguishedName.
                    return new GeneralName(n, DistinguishedName.from(Asn1Sequence.fromTagged(tagged, true)));
                }
                case 3: {
                    // Tag 3 is refused like an unknown tag; null is returned if the error call
                    // comes back.
                    ErrorLog.illegalArgument(Hashing.concat(n, "unknown tag: "));
                    return null;
                }
                case 2: {
                    return new GeneralName(n, Ia5Text.fromTagged(tagged));
                }
                case 1: {
                    return new GeneralName(n, Ia5Text.fromTagged(tagged));
                }
                case 0: {
                    // Tags 0 and 5 keep their content as an implicitly tagged sequence, while tags
                    // 1, 2 and 6 keep it as IA5 text.
                    return new GeneralName(n, Asn1Sequence.fromTagged(tagged, false));
                }
                case 8: {
                    ConcurrentHashMap cache = ObjectIdentifier.cache;
                    Asn1Primitive base = tagged.getBaseObject();
                    ObjectIdentifier identifier;
                    if (base instanceof ObjectIdentifier) {
                        identifier = ObjectIdentifier.fromPrimitive(base);
                    } else {
                        byte[] contents = Asn1OctetString.fromObject(tagged.getBaseObject()).getOctets();
                        // Reuse a cached identifier for the same encoding when there is one.
                        OidKey key = new OidKey(contents);
                        ObjectIdentifier cached = (ObjectIdentifier)ObjectIdentifier.cache.get(key);
                        // A fresh identifier is built on a cache miss; this code does not add it
                        // to the cache.
                        identifier = cached == null ? new ObjectIdentifier(contents) : cached;
                    }
                    return new GeneralName(n, identifier);
                }
            }
        }
        if (asn1Encodable instanceof byte[]) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Raw bytes are parsed into a primitive and handed back to getInstance, which then
                // takes the tagged branch; a parse error is reported instead.
                return GeneralName.getInstance(Asn1Primitive.fromBytes((byte[])asn1Encodable));
            }
            catch (IOException iOException) {
                ErrorLog.illegalArgument("unable to parse encoded general name");
                return null;
            }
        }
        ErrorLog.illegalArgument("unknown object in getInstance: " + asn1Encodable.getClass().getName());
        return null;
    }

    @Override
    public final Asn1Primitive toAsn1Object() {
        int n = this.tag;
        Asn1Encodable asn1Encodable = this.obj;
        // Mirrors the explicit read of tag 4 so an encoded name decodes back to the same value.
        if (n == 4) {
            return new TaggedEncoding(true, n, asn1Encodable, 0);
        }
        return new TaggedEncoding(false, n, asn1Encodable, 0);
    }

    @Override
    public final String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        int n = this.tag;
        stringBuffer.append(n);
        stringBuffer.append(": ");
        Asn1Encodable asn1Encodable = this.obj;
        // Tags 1, 2 and 6 print their IA5 bytes as text, and tag 4 prints the distinguished name.
        // Other tags use the value's own toString; for example tag 2 gives "2: " followed by the
        // text.
        if (n != 1 && n != 2) {
            if (n != 4) {
                if (n != 6) {
                    stringBuffer.append(asn1Encodable.toString());
                } else {
                    stringBuffer.append(TextCodec.fromBytes(Ia5Text.fromObject(asn1Encodable).bytes));
                }
            } else {
                stringBuffer.append(DistinguishedName.from(asn1Encodable).toString());
            }
        } else {
            stringBuffer.append(TextCodec.fromBytes(Ia5Text.fromObject(asn1Encodable).bytes));
        }
        return stringBuffer.toString();
    }
}
