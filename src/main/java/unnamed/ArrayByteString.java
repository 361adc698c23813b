/*
 * Byte string that stores the caller's array itself and compares by content with other byte
 * strings. Reads index that array directly, so an out-of-range index raises
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public class ArrayByteString extends BaseByteString {
    public final byte[] bytes;


    public ArrayByteString(byte[] bytes) {
        // A zero hash stands for a hash not yet computed, and a null array is rejected up front.
        hash = 0;
        if (bytes == null) {
            throw new NullPointerException();
        }
        this.bytes = bytes;
    }


    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }


    /**
     * Size is checked first. Two array-backed strings are then compared by any cached hashes and a
     * byte-by-byte scan, and an empty pair counts as equal without reading bytes.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof BaseByteString)) {
            return false;
        } else {
            BaseByteString other = (BaseByteString)obj;
            if (this.size() != other.size()) {
                return false;
            } else if (this.size() == 0) {
                return true;
            } else if (!(other instanceof ArrayByteString)) {
                // Byte strings of another kind decide equality themselves, through their own
                // equals called with this.
                return obj.equals(this);
            } else {
                ArrayByteString otherBytes = (ArrayByteString)other;
                int thisHash = this.hash;
                int otherHash = otherBytes.hash;
                // Cached hashes, when both are known, must agree.
                if (thisHash != 0 && otherHash != 0) {
                    if (thisHash != otherHash) {
                        return false;
                    }
                }

                int length = this.size();
                if (length > otherBytes.size()) {
                    Lengths.checkLength(length, this.size());
                    return false;
                } else if (length <= otherBytes.size()) {
                    byte[] own = this.bytes;
                    byte[] theirs = otherBytes.bytes;
                    int theirIndex = 0;
                    int ownIndex = 0;

                    // The two indices advance together, one in the loop header and one in the
                    // body, so byte i is compared with byte i; sizes already match here.
                    for(; ownIndex < length; ++theirIndex) {
                        if (own[ownIndex] != theirs[theirIndex]) {
                            return false;
                        }

                        ++ownIndex;
                    }

                    return true;
                } else {
                    Failures.illegalArgument(Messages.join(length, "Ran off end of other: 0, ", ", ", otherBytes.size()));
                    return false;
                }
            }
        }
    }

    @Override
    public int size() {
        return this.bytes.length;
    }
}
