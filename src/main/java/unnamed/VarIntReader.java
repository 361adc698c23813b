/*
 * Decodes big-endian variable-length integers whose byte count, 1 to 8, is the position of the
 * highest set bit in the leading byte. Both read methods share a state machine over buffer, state
 * and length: state 1 means buffer[0] already holds the leading byte and length is resolved, so a
 * call starting there skips to the remaining bytes. They differ only in input type and mask table,
 * and the two tables hold the same values.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads variable-length integers whose byte count is given by the length
 * marker in the leading byte, followed by continuation bytes.
 */
public final class VarIntReader {

    // Length marker masks, indexed by byte count minus one.
    public static final long[] MARKER_MASKS = {0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};

    public static final long[] RAW_MASKS = {0x80, 0x40, 0x20, 0x10, 0x08, 0x04, 0x02, 0x01};

    public final byte[] buffer;
    public int state; // 0 = reading leading byte, 1 = reading continuation bytes
    public int length;

    /**
     * Both variants allocate 8 bytes, enough for the longest encoding.
     */
    public VarIntReader(int variant) {
        switch (variant) {
            case 1:
                buffer = new byte[8];
                return;
            default:
                buffer = new byte[8];
                return;
        }
    }

    /**
     * Keeps the first byte, optionally clears its marker bit, then appends each later byte; 0x41
     * 0x23 with length 2 gives 0x123 with removeMarker, 0x4123 without.
     */
    public static long decodeVarint(int length, boolean removeMarker, byte[] buffer) {
        long result = 255 & buffer[0];
        if (removeMarker) {
            result &= ~MARKER_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            result = (result << 8) | (255 & buffer[i]);
        }
        return result;
    }

    public static long decodeVarintRaw(int length, boolean removeMarker, byte[] buffer) {
        long result = 255 & buffer[0];
        if (removeMarker) {
            result &= ~RAW_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            result = (result << 8) | (255 & buffer[i]);
        }
        return result;
    }

    /**
     * Scans from 0x80 downward and returns the first matching index plus one; a zero byte matches
     * none and gives -1.
     */
    private static int resolveLengthFromMask(int lastByte) {
        for (int i = 0; i < 8; i++) {
            if ((MARKER_MASKS[i] & lastByte) != 0) return i + 1;
        }
        return -1;
    }

    public long readVarintFromInput(SeekableInput input, boolean allowEnd, boolean removeMarker, int maxLength) {
        byte[] bufferCopy = this.buffer;

        // Read the leading byte and determine encoded length from marker bits
        if (this.state == 0) {
            if (!input.readFullyOrEnd(bufferCopy, 0, 1, allowEnd)) {
                return -1L; // end of input
            }
            this.length = resolveLengthFromMask(255 & bufferCopy[0]);
            // A zero leading byte is reported through Errors.fail and returns 0 with state still
            // 0.
            if (this.length == -1) {
                Errors.fail("No valid varint length mask found");
                return 0L;
            }
            this.state = 1;
        }

        // Validate the length
        if (this.length > maxLength) {
            // The leading byte is already consumed; resetting state makes the next call read a new
            // one.
            this.state = 0;
            return -2L; // length exceeds maxLength
        }
        // Read the remaining bytes of this VarInt
        if (this.length != 1) {
            // Fills buffer[1..length-1]; a one-byte value needs no further read.
            input.readFully(bufferCopy, 1, this.length - 1);
        }
        this.state = 0;
        return decodeVarint(this.length, removeMarker, bufferCopy);
    }

    public long readVarintFromStream(StreamInput stream, boolean allowAtStart, boolean removeMarker, int maxLength) throws IOException {
        byte[] bufferCopy = this.buffer;
        if (this.state == 0) {
            if (!stream.readFullyOrEnd(bufferCopy, 0, 1, allowAtStart)) {
                return -1L;
            }
            int resolved = -1;
            for (int i = 0; i < 8; i++) {
                if ((RAW_MASKS[i] & (255 & bufferCopy[0])) != 0) {
                    resolved = i + 1;
                    break;
                }
            }
            this.length = resolved;
            if (resolved == -1) {
                Errors.fail("No valid varint length mask found");
                return 0L;
            }
            this.state = 1;
        }
        if (this.length > maxLength) {
            this.state = 0;
            return -2L;
        }
        if (this.length != 1) {
            stream.readFully(bufferCopy, 1, this.length - 1);
        }
        this.state = 0;
        return decodeVarintRaw(this.length, removeMarker, bufferCopy);
    }

    /**
     * Lets a caller supply the buffer and resume state; the buffer needs at least length bytes,
     * and 8 to cover any leading byte.
     */
    public VarIntReader(byte[] buffer, int state, int length) {
        this.buffer = buffer;
        this.state = state;
        this.length = length;
    }
}
