/*
 * Holds pairs of byte arrays that can be sent in a Parcel. The constructor checks the layout of
 * the pairs. equals and hashCode compare the contents of the arrays. writeToParcel writes the
 * whole array as field 1 inside a header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class KeyPairs extends SafeParcelableBase
{
    public static final Parcelable.Creator<KeyPairs> CREATOR;
    public final byte[][] keys;
    
    static {
        CREATOR = new IndexedCreator(21);
    }
    
    public KeyPairs(final byte[][] array) {
        ArgumentChecks.check(array != null);
        // The array must hold an even number of entries.
        ArgumentChecks.check(1 == (0x1 & (array.length & 0x1 ^ 0x1)));
        // Entries are read in pairs at even indexes. Only the key of the first pair may be null.
        // Each value must be 32 or 64 bytes long, so a 48-byte value fails the check.
        for (int i = 0; i < array.length; i += 2) {
            ArgumentChecks.check(i == 0 || array[i] != null);
            ArgumentChecks.check(array[i + 1] != null);
            final int length = array[i + 1].length;
            ArgumentChecks.check(length == 32 || length == 64);
        }
        // The array is stored as it was passed in, with no copy.
        this.keys = array;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof KeyPairs)) {
            return false;
        }
        final KeyPairs keyPairs = (KeyPairs)o;
        return Arrays.deepEquals(this.keys, keyPairs.keys);
    }
    
    @Override
    public final int hashCode() {
        final byte[][] keys = this.keys;
        final int length = keys.length;
        int n = 0;
        for (int i = 0; i < length; ++i) {
            // Combining the entry hashes with XOR ignores their order, so arrays that deepEquals
            // accepts give the same hash.
            n ^= Arrays.hashCode(keys[i]);
        }
        return n;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The position returned here must be passed to finishHeader once field 1 has been written.
        final int s = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeByteArrayArray(parcel, 1, this.keys);
        ParcelWriter.finishHeader(parcel, s);
    }
}
