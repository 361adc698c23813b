package unnamed;

import com.google.android.datatransport.Encoding;

/** An encoded event payload: the bytes and the encoding they are in. */
public final class BytesPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    public BytesPayload(Encoding encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
