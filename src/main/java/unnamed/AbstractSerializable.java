/*
 * Gives ASN.1-encodable objects value equality and byte encodings built on toPrimitive(). equals
 * and hashCode both go through toPrimitive(), so they stay consistent. toBinary and
 * toBytesWithFormat stream the object into an in-memory buffer and return the bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class AbstractSerializable implements Asn1Encodable {
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The check is against the Asn1Encodable interface, not this class, so any implementation
        // with an equal primitive form counts as equal, whatever its concrete class.
        if (!(obj instanceof Asn1Encodable)) {
            return false;
        }
        return toPrimitive().equals(((Asn1Encodable) obj).toPrimitive());
    }

    public int hashCode() {
        return toPrimitive().hashCode();
    }

    /**
     * Final, so every subclass encodes the same way: writeEncodable runs on a fresh
     * EncodingOutputStream over a byte buffer.
     */
    public final byte[] toBinary() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        new EncodingOutputStream(byteArrayOutputStream, 3).writeEncodable(this);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Picks a FormattedOutputStream mode from the format string; any string matching neither check
     * falls back to toBinary().
     */
    public final byte[] toBytesWithFormat(String str) {
        if (str.equals("")) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            new FormattedOutputStream(byteArrayOutputStream, 0).writeObject(this);
            return byteArrayOutputStream.toByteArray();
        }
        if (str.equals("")) {
            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            new FormattedOutputStream(byteArrayOutputStream2, 1).writeObject(this);
            return byteArrayOutputStream2.toByteArray();
        }
        return toBinary();
    }
}
