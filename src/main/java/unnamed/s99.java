package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes ASN.1 values in DER form to a stream. */
public final class s99 {
    public final OutputStream out;

    public s99(OutputStream out) {
        this.out = out;
    }

    /** Writes one primitive value: the tag, the DER length of contents, then contents. */
    public final void S(byte[] contents, int tag) {
        try {
            this.out.write(tag);
            int length = contents.length;
            if (length < 128) {
                this.out.write(length);
            } else {
                int size = ooa.a(length) - 1;
                this.out.write(0x80 | size);
                for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
                    this.out.write(length >> shift);
                }
            }
            this.out.write(contents);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
