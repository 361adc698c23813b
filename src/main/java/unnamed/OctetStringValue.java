/*
 * Wraps a byte array as a d0 value. Equality and hashCode use the array contents, G writes the
 * bytes through S with the constant 27, J gives the encoded size, and k and toString both return
 * mpa.a of the bytes.
 */
package unnamed;

public final class OctetStringValue extends d0 implements g0 {
    public final byte[] bytes;

    public OctetStringValue(byte[] bArr) {
        // The array is kept as given, not copied, so later changes by the caller alter this value.
        this.bytes = bArr;
    }

    @Override
    public final boolean D(d0 abstractAsn1Object) {
        if (abstractAsn1Object instanceof OctetStringValue) {
            return org.bouncycastle.util.Arrays.areEqual(this.bytes, ((OctetStringValue) abstractAsn1Object).bytes);
        }
        return false;
    }

    @Override
    public final void G(s99 abstractAsn1OutputStream) {
        abstractAsn1OutputStream.S(this.bytes, 27);
    }

    @Override
    public final int J() {
        byte[] bArr = this.bytes;
        int length = bArr.length;
        // One byte plus ooa.a of the length plus the payload; for 5 bytes this is ooa.a(5) + 6.
        return ooa.a(length) + 1 + length;
    }

    @Override
    public final boolean L() {
        return false;
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(this.bytes);
    }

    @Override // unnamed.g0
    public final String k() {
        return mpa.a(this.bytes);
    }

    @Override
    public final String toString() {
        return mpa.a(this.bytes);
    }
}
