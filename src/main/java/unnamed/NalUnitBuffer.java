/*
 * A growable byte buffer that, once started is set, appends slices of other arrays after its
 * current contents; size counts the bytes in use.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitBuffer
{
    public static final byte[] START_CODE;
    public static final byte[] START_CODE_ALT;
    public byte[] buffer;
    public int count;
    public int size;
    public boolean started;
    
    static {
        START_CODE = new byte[] { 0, 0, 1 };
        START_CODE_ALT = new byte[] { 0, 0, 1 };
    }
    
    /**
     * Copies array[n..n2), so n2 is an exclusive end. When space runs short the buffer grows to
     * twice the needed size: size 10 in a 16-byte buffer plus 8 bytes gives a 36-byte copy.
     */
    public void write(final byte[] array, final int n, final int n2) {
        if (!this.started) {
            return;
        }
        final int n3 = n2 - n;
        final byte[] buffer = this.buffer;
        if (buffer.length < this.size + n3) {
            this.buffer = Arrays.copyOf(buffer, (this.size + n3) * 2);
        }
        System.arraycopy(array, n, this.buffer, this.size, n3);
        this.size += n3;
    }
    
    /**
     * Appends array[n..n2) under the same started check and the same growth rule as write.
     */
    public void writeDoubled(final byte[] array, final int n, final int n2) {
        if (!this.started) {
            return;
        }
        final int n3 = n2 - n;
        final byte[] buffer = this.buffer;
        if (buffer.length < this.size + n3) {
            this.buffer = Arrays.copyOf(buffer, (this.size + n3) * 2);
        }
        System.arraycopy(array, n, this.buffer, this.size, n3);
        this.size += n3;
    }
}
