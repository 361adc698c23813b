/*
 * Builds byte-array keys wrapped in KeyHolder: an empty key, or a 5-byte key made of a leading
 * flag byte followed by a 4-byte int.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class FrameHeaders {
    public static final KeyHolder EMPTY = KeyHolder.wrap(new byte[0]);
    public static final KeyHolder prefixZero(int data) {
        // ByteBuffer writes big-endian by default, so prefixZero(258) yields bytes 00 00 00 01 02;
        // prefixOne differs only in its first byte being 01.
        return KeyHolder.wrap(ByteBuffer.allocate(5).put((byte) 0).putInt(data).array());
    }
    public static final KeyHolder prefixOne(int data) {
        return KeyHolder.wrap(ByteBuffer.allocate(5).put((byte) 1).putInt(data).array());
    }
}
