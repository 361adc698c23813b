/*
 * Encodes a String as UTF-8 into a caller-supplied window of a byte array, and checks whether a
 * byte range is well-formed UTF-8. Both methods scan a leading ASCII run quickly before switching
 * to per-character or per-sequence handling. encodeUtf8 reports lack of space to ErrorLog and
 * returns 0 instead of throwing. The static initializer reads Utf8Support.state before either
 * method can run.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public abstract class Utf8Utils {
    public static final int DEFAULT_OFFSET;

    static {
        DEFAULT_OFFSET = 0;
        // Forces initialization of Utf8Support
        int i2 = Utf8Support.state;
    }

    /**
     * Writes into bytes[offset, offset + length) and returns the absolute index just past the last
     * byte written, not a count. For example, "hé" at offset 4 writes 'h' at 4 and é as 0xC3 0xA9
     * at 5 and 6, then returns 7.
     */
    public static int encodeUtf8(String string, byte[] bytes, int offset, int length) {
        int iCharAt;
        int length2 = string.length();
        int i3 = offset + length;
        int n2 = 0;
        // Fast path: copies chars one-for-one until a non-ASCII char appears or the window is
        // full.
        while (n2 < length2 && (iCharAt = n2 + offset) < i3 && (iCharAt = (int) string.charAt(n2)) < 128) {
            bytes[n2 + offset] = (byte) iCharAt;
            n2++;
        }
        // The whole string was ASCII and fit in the window.
        if (n2 == length2) {
            return offset + length2;
        }
        int n3 = offset + n2;
        while (n2 < length2) {
            int iCharAt2 = (int) string.charAt(n2);
            if (iCharAt2 < 128 && n3 < i3) {
                bytes[n3] = (byte) iCharAt2;
                n3++;
            } else if (iCharAt2 < 2048 && n3 <= i3 - 2) {
                int i5 = n3 + 1;
                bytes[n3] = (byte) ((iCharAt2 >>> 6) | 960);
                n3 += 2;
                bytes[i5] = (byte) ((iCharAt2 & 63) | 128);
            } else if ((iCharAt2 < 55296 || 57343 < iCharAt2) && n3 <= i3 - 3) {
                int i6 = n3 + 1;
                bytes[n3] = (byte) ((iCharAt2 >>> 12) | 480);
                int i7 = i6 + 1;
                bytes[i6] = (byte) (((iCharAt2 >>> 6) & 63) | 128);
                n3 = i7 + 1;
                bytes[i7] = (byte) ((iCharAt2 & 63) | 128);
            } else if (n3 <= i3 - 4) {
                int i8 = n2 + 1;
                if (i8 != string.length()) {
                    char cCharAt = string.charAt(i8);
                    if (Character.isSurrogatePair((char) iCharAt2, cCharAt)) {
                        int iCodePoint = Character.toCodePoint((char) iCharAt2, cCharAt);
                        int i9 = n3 + 1;
                        bytes[n3] = (byte) ((iCodePoint >>> 18) | 240);
                        int i10 = i9 + 1;
                        bytes[i9] = (byte) (((iCodePoint >>> 12) & 63) | 128);
                        n3 = i10 + 1;
                        bytes[i10] = (byte) (((iCodePoint >>> 6) & 63) | 128);
                        bytes[n3] = (byte) ((iCodePoint & 63) | 128);
                        n2 = i8 + 1;
                        n3++;
                        continue;
                    }
                }
                // Unpaired surrogate: re-encode the whole string with the platform encoder
                byte[] bytes2 = string.getBytes(StandardCharsets.UTF_8);
                int length3 = bytes2.length;
                // Bytes are copied from offset, overwriting anything already written there, so the
                // check is against the whole window length.
                if (length3 > length) {
                    ErrorLog.report("Not enough space in output buffer to encode UTF-8 string");
                    return 0;
                }
                System.arraycopy(bytes2, 0, bytes, offset, length3);
                return offset + length3;
            } else {
                // Out of room: a non-surrogate char cannot fit, so encoding fails with 0.
                if (iCharAt2 < 55296 || 57343 < iCharAt2) {
                    ErrorLog.report("Not enough space in output buffer to encode UTF-8 string");
                    return 0;
                }
                int i10 = n2 + 1;
                if (i10 != string.length()) {
                    // A valid pair needs four bytes that are not available; only an unpaired
                    // surrogate falls through to whole-string re-encoding.
                    if (Character.isSurrogatePair((char) iCharAt2, string.charAt(i10))) {
                        ErrorLog.report("Not enough space in output buffer to encode UTF-8 string");
                        return 0;
                    }
                }
                byte[] bytes2 = string.getBytes(StandardCharsets.UTF_8);
                int length3 = bytes2.length;
                if (length3 > length) {
                    ErrorLog.report("Not enough space in output buffer to encode UTF-8 string");
                    return 0;
                }
                System.arraycopy(bytes2, 0, bytes, offset, length3);
                return offset + length3;
            }
            // Single-char branches advance here; the surrogate-pair branch advances itself and
            // uses continue.
            n2++;
        }
        return n3;
    }

    /**
     * Checks bytes[index, limit) as signed bytes: ASCII is 0 and above, and continuation bytes are
     * -128 to -65.
     */
    public static boolean isValidUtf8(byte[] bytes, int index, int limit) {
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        // An empty range or an all-ASCII range is valid.
        if (index >= limit) {
            return true;
        }
        while (index < limit) {
            int i4 = index + 1;
            byte b = bytes[index];
            if (b < 0) {
                if (b >= -32) {
                    if (b >= -16) {
                        // A four-byte lead needs three more bytes, i4 through i4 + 2, all below
                        // limit.
                        if (i4 >= limit - 2) {
                            return false;
                        }
                        int i5 = i4 + 1;
                        byte b2 = bytes[i4];
                        // Folds the lead byte and the second byte into one value whose top two
                        // bits must be zero. Lead -16 with second -128 gives -16, which shifts to
                        // -1 and is rejected; with second -112 it gives 0 and is accepted.
                        if (b2 <= -65 && (((b << 28) + (b2 + 112)) >> 30) == 0) {
                            int i6 = i5 + 1;
                            if (bytes[i5] <= -65 && bytes[i6] <= -65) {
                                index = i6 + 1;
                                continue;
                            }
                        }
                        return false;
                    }
                    // A three-byte lead needs two more bytes before limit.
                    if (i4 >= limit - 1) {
                        return false;
                    }
                    int i7 = i4 + 1;
                    byte b3 = bytes[i4];
                    // After lead -32 the second byte must be at least -96, and after lead -19 it
                    // must be below -96. All other leads just need continuation bytes.
                    if (b3 <= -65 && ((b != -32 || b3 >= -96) && (b != -19 || b3 < -96))) {
                        index = i7 + 1;
                        if (bytes[i7] <= -65) {
                            continue;
                        }
                    }
                    return false;
                }
                // A lead below -62 is rejected, which covers -64 and -63 and also a stray
                // continuation byte appearing as a lead.
                if (i4 >= limit || b < -62) {
                    return false;
                }
                index = i4 + 1;
                if (bytes[i4] > -65) {
                    return false;
                }
            } else {
                // A lone ASCII byte after multibyte data is skipped by itself.
                index = i4;
            }
        }
        return true;
    }
}
