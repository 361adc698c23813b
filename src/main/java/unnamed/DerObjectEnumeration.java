package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;

public final class DerObjectEnumeration implements Enumeration {
    public Asn1Object nextObject;
    public final Asn1InputStream parser;

    public DerObjectEnumeration(byte[] bytes) {
        Asn1InputStream asn1InputStream = new Asn1InputStream(new ByteArrayInputStream(bytes), bytes.length, true);
        this.parser = asn1InputStream;
        this.nextObject = readNextObject();
    }

    public final Asn1Object readNextObject() {
        try {
            return this.parser.readObject();
        } catch (IOException e) {
            throw new Asn1Exception(0, e, "malformed DER construction: " + e);
        }
    }

    @Override
    public final boolean hasMoreElements() {
        return this.nextObject != null;
    }

    @Override
    public final Object nextElement() {
        Asn1Object asn1Object = this.nextObject;
        this.nextObject = readNextObject();
        return asn1Object;
    }
}
