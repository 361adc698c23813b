/*
 * Writes unsigned integer values as JSON numbers, either bare through the JsonOutput sink or, when
 * quoted is set, through writeQuoted. Each method first widens its argument to its unsigned value,
 * so negative inputs print as large positive numbers.
 */
package unnamed;

public final class JsonUnsignedNumberWriter extends JsonPrimitiveWriter
{
    /**
     * Set at construction; every write method checks it.
     */
    public final boolean quoted;
    
    public JsonUnsignedNumberWriter(final JsonOutput output, final boolean quoted) {
        super(output);
        this.quoted = quoted;
    }
    
    @Override
    public final void writeLong(final long i) {
        final boolean quoted = this.quoted;
        // Zero takes the literal 0 directly, and positive longs use Long.toString unchanged.
        final String s = "0";
        final int n = 63;
        if (quoted) {
            String s2 = s;
            if (i != 0L) {
                if (i > 0L) {
                    s2 = Long.toString(i, 10);
                }
                else {
                    // Formats the value as unsigned.
                    final char[] array = new char[64];
                    // Unsigned divide by 10 via (i >>> 1) / 5; the last digit is i - 10*q in
                    // wrapping arithmetic. For i = -1 (2^64-1), q = 1844674407370955161 and 10*q
                    // wraps to -6, so the digit is 5, giving 18446744073709551615.
                    final long n2 = (i >>> 1) / 5L;
                    array[63] = Character.forDigit((int)(i - 10L * n2), 10);
                    long j = n2;
                    // The remaining digits of q fill the buffer backwards from index 62.
                    int k = n;
                    while (j > 0L) {
                        array[--k] = Character.forDigit((int)(j % 10L), 10);
                        j /= 10L;
                    }
                    s2 = new String(array, k, 64 - k);
                }
            }
            writeQuoted(s2);
        }
        else {
            String string = s;
            if (i != 0L) {
                if (i > 0L) {
                    string = Long.toString(i, 10);
                }
                else {
                    // Same unsigned formatting as the quoted branch, but written bare to the sink.
                    final char[] array2 = new char[64];
                    final long n3 = (i >>> 1) / 5L;
                    array2[63] = Character.forDigit((int)(i - 10L * n3), 10);
                    long l = n3;
                    int n4 = n;
                    while (l > 0L) {
                        array2[--n4] = Character.forDigit((int)(l % 10L), 10);
                        l /= 10L;
                    }
                    string = new String(array2, n4, 64 - n4);
                }
            }
            string.getClass();
            ((JsonOutput)this.sink).write(string);
        }
    }
    
    @Override
    public final void writeUnsignedByte(final byte b) {
        if (this.quoted) {
            // Masking with 0xFF makes byte -1 print as 255.
            this.writeQuoted(String.valueOf(b & 0xFF));
        }
        else {
            final String string = String.valueOf(b & 0xFF);
            string.getClass();
            ((JsonOutput)this.sink).write(string);
        }
    }
    
    @Override
    public final void writeUnsignedInt(final int i) {
        if (this.quoted) {
            // Masking into a long keeps all 32 bits, so -1 prints as 4294967295.
            this.writeQuoted(Long.toString(i & 0xFFFFFFFFL, 10));
        }
        else {
            final String string = Long.toString(i & 0xFFFFFFFFL, 10);
            string.getClass();
            ((JsonOutput)this.sink).write(string);
        }
    }
    
    @Override
    public final void writeUnsignedShort(final short b) {
        if (this.quoted) {
            // Masking with 0xFFFF makes short -1 print as 65535.
            this.writeQuoted(String.valueOf(b & 0xFFFF));
        }
        else {
            final String string = String.valueOf(b & 0xFFFF);
            string.getClass();
            ((JsonOutput)this.sink).write(string);
        }
    }
}
