/*
 * Adds a big-endian int decoder to a binary seeker whose constructor passes every argument through
 * unchanged.
 */
package unnamed;

public final class BigEndianReader extends BinarySeeker {
    public static int readBigEndianInt(byte[] data, int offset) {

        // Masking keeps negative bytes from sign-extending; bytes 01 02 03 04 yield 0x01020304.
        int b0 = data[offset] & 0xFF;
        int b1 = data[offset + 1] & 0xFF;
        int b2 = data[offset + 2] & 0xFF;
        int b3 = data[offset + 3] & 0xFF;

        return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;

    }

    public BigEndianReader(SeekTimeConverter id3Decoder, PositionSeeker metadataInputBuffer, long j, long j2, long j3, long j4, long j5, int i) {
        super(id3Decoder, metadataInputBuffer, j, j2, j3, j4, j5, i);
    }
}
