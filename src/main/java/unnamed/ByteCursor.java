/*
 * Byte array with one moving position shared by reads and writes. Reading parses dot-separated
 * names built from length-prefixed labels, where a byte with both top bits set starts a two-byte
 * back-reference to an earlier offset. Writing appends bytes, growing the array through
 * ensureCapacity, in plain, bit-inverted, escaped and variable-length signed-integer forms.
 */
package unnamed;

import com.google.common.math.IntMath;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class ByteCursor {
    /**
     * ensureCapacity may replace this with a larger copy, so an older reference to the array can
     * go stale.
     */
    public byte[] data;
    public int position;

    public static final byte[][] TABLE = {
        {0, 0}, {(byte) 0x80, 0}, {(byte) 0xc0, 0}, {(byte) 0xe0, 0}, {(byte) 0xf0, 0}, {(byte) 0xf8, 0},
        {(byte) 0xfc, 0}, {(byte) 0xfe, 0}, {(byte) 0xff, 0}, {(byte) 0xff, (byte) 0x80}, {(byte) 0xff, (byte) 0xc0}
    };

    public ByteCursor(byte[] data) {
        if (data == null) {
            throw new NullPointerException();
        }
        this.data = data;
        // Reading starts at offset 12, and readDomainName refuses back-references below that
        // offset.
        this.position = 12;
    }

    /**
     * Leaves data null; every read or write then throws NullPointerException until data is set.
     */
    public ByteCursor() {
    }

    public int readUnsignedByte(int index) {
        if (index < 0 || index >= this.data.length) {
            Preconditions2.fail("Failed requirement.");
            return 0;
        }
        // Masking with 255 gives 0..255, so byte -1 reads as 255.
        return this.data[index] & 255;
    }

    public void ensureCapacity(int requiredFreeSpace) {
        int newNeeded = this.position + requiredFreeSpace;
        if (newNeeded > this.data.length) {
            // Doubles the array but never to less than is needed: length 4, position 3 and 10
            // requested bytes need 13, and 8 is too small, so the new size is 13.
            int newSize = this.data.length * 2;
            if (newSize < newNeeded) {
                newSize = newNeeded;
            }
            this.data = Arrays.copyOf(this.data, newSize);
        }
    }

    // Reads a dot-separated name of length-prefixed labels, following at most 32 back-references.
    public String readDomainName() {
        boolean continueFlag = true;
        ArrayList labels = new ArrayList();
        int i = this.position;
        int domainLen = 0;
        boolean jumped = false;
        // Counts the back-references followed; jumped records that one was taken, after which
        // position stays just past the first reference.
        int savedPosition2 = 0;
        int pos = i;
        while (continueFlag) {
            int i2 = pos + 1;
            int len = readUnsignedByte(pos);
            // A zero length byte ends the name; position moves past it only when no reference was
            // followed, because after a jump the terminator lies elsewhere.
            if (len == 0) {
                if (!jumped) {
                    this.position = i2;
                }
                // Locale.ROOT keeps lowercasing independent of the device locale.
                String name = ListUtils.joinToString(labels, ".", null, null, null, 62).toLowerCase(Locale.ROOT);
                if (name == null) {
                    throw new NullPointerException();
                }
                return name;
            } else if ((len & 192) == 192) {
                int i3 = i2 + 1;
                int reference = ((len & 63) << 8) | readUnsignedByte(i2);
                // The target must lie in [12, pos), strictly before this reference, so every jump
                // goes backwards; a 33rd reference fails as well.
                if (!(12 <= reference && reference < pos) || (savedPosition2 = savedPosition2 + 1) > 32) {
                    Preconditions2.fail("Failed requirement.");
                    return null;
                }
                // Only the first reference sets position, to just past its two bytes, because
                // reading resumes there after the name.
                if (!jumped) {
                    this.position = i3;
                }
                jumped = true;
                i2 = reference;
            } else {
                // domainLen counts each label plus its length byte; a total over 254, or a label
                // running past the array, ends the loop and reaches the failure after it.
                domainLen += len + 1;
                // Lengths 64 to 191 have only one of the two top bits set and are rejected.
                if (len <= 63) {
                    int pos2 = i2 + len;
                    if (pos2 > this.data.length || domainLen > 254) {
                        continueFlag = false;
                    } else {
                        String label = new String(this.data, i2, len, TextCharsets.labelCharset);
                        int i4 = 0;
                        while (true) {
                            if (i4 >= label.length()) {
                                break;
                            }
                            char c = label.charAt(i4);
                            // Each character must be an ASCII letter, digit, hyphen or underscore;
                            // any other fails the whole read.
                            if (('a' > c || c >= '{') && (('A' > c || c >= '[') && (('0' > c || c >= ':') && c != '-' && c != '_'))) {
                                Preconditions2.fail("Failed requirement.");
                                return null;
                            }
                            i4++;
                        }
                        labels.add(label);
                        pos = pos2;
                        i2 = pos;
                    }
                } else {
                    Preconditions2.fail("Failed requirement.");
                    return null;
                }
            }
            // Continues at the next length byte, or at the reference target after a jump.
            pos = i2;
        }
        Preconditions2.fail("Failed requirement.");
        return null;
    }

    public int readUnsignedShort(int index) {
        // Big-endian: bytes 0x01 0x02 give 258.
        return readUnsignedByte(index + 1) | (readUnsignedByte(index) << 8);
    }

    /**
     * The byte values 0 and -1 become two-byte pairs, 0 as 0 then -1 and -1 as -1 then 0; every
     * other byte is written alone.
     */
    public void writeSentinelByte(byte output) {
        if (output == 0) {
            writeByte((byte) 0);
            writeByte((byte) -1);
        } else if (output == -1) {
            writeByte((byte) -1);
            writeByte((byte) 0);
        } else {
            writeByte(output);
        }
    }

    /**
     * Same escaping as writeSentinelByte but each stored byte is inverted, so 0 is stored as -1
     * then 0.
     */
    public void writeInvertedSentinelByte(byte output) {
        if (output == 0) {
            writeInvertedByte((byte) 0);
            writeInvertedByte((byte) -1);
        } else if (output == -1) {
            writeInvertedByte((byte) -1);
            writeInvertedByte((byte) 0);
        } else {
            writeInvertedByte(output);
        }
    }

    public void writeByte(byte b) {
        ensureCapacity(1);
        byte[] buffer = this.data;
        int i = this.position;
        this.position = i + 1;
        buffer[i] = b;
    }

    public void writeInvertedByte(byte b) {
        ensureCapacity(1);
        byte[] buffer = this.data;
        int i = this.position;
        this.position = i + 1;
        buffer[i] = (byte) (~b);
    }

    // Writes the value big-endian; the first two bytes are masked with the TABLE entry for its length.
    public void writeSignedLong(long fixedUnsigned) {
        long encodable;
        int totalLen;
        int signedLen;
        if (fixedUnsigned < 0) {
            // Negative values are complemented so the size depends only on magnitude: -1 maps to 0
            // and -65 to 64.
            encodable = ~fixedUnsigned;
        } else {
            encodable = fixedUnsigned;
        }
        // Values from -64 to 63 take one byte: the value's low byte XORed with TABLE[1][0].
        if (encodable < 64) {
            ensureCapacity(1);
            byte[] buffer = this.data;
            int i = this.position;
            this.position = i + 1;
            buffer[i] = (byte) ((int) (TABLE[1][0] ^ fixedUnsigned));
            return;
        }
        RoundingMode mode = RoundingMode.UP;
        // Rounds (65 minus leading zeros) up to a multiple of 7 bits: 64 has 57 leading zeros, so
        // 8 bits give 2 bytes, and the largest magnitudes give 10.
        int length = IntMath.divide(65 - Long.numberOfLeadingZeros(encodable < 0 ? ~encodable : encodable), 7, mode);
        ensureCapacity(length);
        if (length < 2) {
            throw new AssertionError(String.format("Invalid length (%d) returned by signedNumLength", Integer.valueOf(length)));
        }
        long fixed = fixedUnsigned;
        int fill = fixed < 0 ? -1 : 0;
        int start = this.position;
        // Lengths 9 and 10 exceed a long's 8 bytes, so one or two leading bytes take the sign
        // fill, 0 or -1, before the value's bytes.
        if (length == 10) {
            this.data[start] = (byte) fill;
            this.data[start + 1] = (byte) fill;
            signedLen = start + 2;
            totalLen = (length - 1) + start;
        } else if (length == 9) {
            this.data[start] = (byte) fill;
            signedLen = start + 1;
            totalLen = (length - 1) + start;
        } else {
            signedLen = start;
            totalLen = (length - 1) + start;
        }
        // Fills from the last byte backwards with an arithmetic shift, so the bytes come out
        // big-endian and sign-extended.
        while (true) {
            if (totalLen < signedLen) {
                break;
            }
            long low = 255 & fixed;
            byte[] buffer = this.data;
            long shifted = fixed >> 8;
            buffer[totalLen] = (byte) ((int) low);
            fixed = shifted;
            totalLen--;
        }
        // The first two written bytes are XORed with TABLE[length].
        byte[] entry = TABLE[length];
        byte[] buffer = this.data;
        int first = this.position;
        buffer[first] = (byte) (buffer[first] ^ entry[0]);
        int second = this.position + 1;
        buffer[second] = (byte) (buffer[second] ^ entry[1]);
        // position advances only now, because the bytes were written at offsets counted from
        // start.
        this.position += length;
    }
}
