/*
 * Wraps an ASN.1 input stream over a byte array as an Enumeration of the top-level objects it
 * holds. It reads one object ahead, so hasMoreElements only checks whether the buffered object is
 * non-null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;

public final class DerObjectEnumeration implements Enumeration {
    public ASN1Primitive nextObject;
    public final ASN1InputStream parser;

    public DerObjectEnumeration(byte[] bytes) {
        // The limit is the array length, so a declared object length running past the input is
        // rejected; the true flag turns on the stream's lazy evaluation.
        ASN1InputStream asn1InputStream = new ASN1InputStream(new ByteArrayInputStream(bytes), bytes.length, true);
        this.parser = asn1InputStream;
        // Reading the first object here means an empty array gives an enumeration with no
        // elements, since readObject returns null at end of stream.
        this.nextObject = readNextObject();
    }

    public final ASN1Primitive readNextObject() {
        try {
            return this.parser.readObject();
        } catch (IOException e) {
            // The IOException is rethrown unchecked because Enumeration methods cannot declare it,
            // so a malformed object surfaces from the constructor or from nextElement.
            throw new Asn1Exception(0, e, "malformed DER construction: " + e);
        }
    }

    @Override
    public final boolean hasMoreElements() {
        return this.nextObject != null;
    }

    @Override
    public final Object nextElement() {
        ASN1Primitive asn1Object = this.nextObject;
        // Advancing before returning lets the next hasMoreElements see the following object;
        // calling nextElement past the end returns null instead of throwing.
        this.nextObject = readNextObject();
        return asn1Object;
    }
}
