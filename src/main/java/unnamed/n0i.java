package unnamed;

import java.nio.ByteBuffer;

/** Output prefixes of keys. */
public final class n0i {
    /** No prefix. */
    public static final KeyHolder a = KeyHolder.wrap(new byte[0]);

    private n0i() {
    }

    /** The TINK prefix: the marker byte 1, then the key's id in four big-endian bytes. */
    public static KeyHolder b(int id) {
        return KeyHolder.wrap(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }
}
