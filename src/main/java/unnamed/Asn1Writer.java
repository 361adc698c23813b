package unnamed;

import java.io.ByteArrayOutputStream;

/** Writes DER encodings: the tag, the length octets, then the contents. */
public final class Asn1Writer {
    public final ByteArrayOutputStream out;

    public Asn1Writer(ByteArrayOutputStream out) {
        this.out = out;
    }

    public void writeEncoded(byte[] contents, int tag) {
        out.write(tag);
        writeLength(contents.length);
        out.write(contents, 0, contents.length);
    }

    /** Short form below 128; otherwise 0x80 plus the count of big-endian length bytes. */
    public void writeLength(int length) {
        if (length < 128) {
            out.write(length);
            return;
        }
        int count = LengthCodec.sizeOf(length) - 1;
        out.write(0x80 | count);
        for (int shift = (count - 1) * 8; shift >= 0; shift -= 8) {
            out.write(length >>> shift);
        }
    }
}
