/*
 * Keeps wire tags and values in parallel arrays b and c with a used count a, and encodes the
 * entries in insertion order. It accepts appends through method c only while flag e is set. Method
 * a decodes each tag into field number and wire type to sum sizes, recurses into nested uih groups
 * and caches the total in field d. Method d(writer) writes the same entries through the hyf in
 * writer.value. Equality and hashing follow entry order.
 */
package unnamed;

import java.util.Arrays;

public final class uih {

    /**
     * Shared empty instance with e false, so method c on it goes to IntrinsicsLogger.unsupported.
     */
    public static final uih f = new uih(0, new int[0], new Object[0], false);

    /**
     * Count of used entries; slots at or beyond it in b and c are spare.
     */
    public int a;
    public int[] b;
    public Object[] c;
    /**
     * Mutability flag checked before each append.
     */
    public boolean e;
    /**
     * Cached size from method a; -1 means not yet computed.
     */
    public int d = -1;

    public uih(int a, int[] b, Object[] c, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
    }

    /**
     * Appends one tag and value after e(a + 1) guarantees room, then advances a.
     */
    public final void c(int tag, Object object) {
        if (e) {
            e(a + 1);
            int[] tagArray = b;
            int index = a;
            tagArray[index] = tag;
            c[index] = object;
            a = index + 1;
            return;
        }
        IntrinsicsLogger.unsupported();
    }

    /**
     * Matches only another uih with equal count, identical tags in order and pairwise equal values
     * up to that count.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && obj instanceof uih) {
            uih other = (uih) obj;
            int size = a;
            if (size == other.a) {
                int[] tagArray = b;
                int[] otherTags = other.b;
                for (int index = 0; index < size; index++) {
                    if (tagArray[index] != otherTags[index]) {
                        return false;
                    }
                }
                Object[] valueArray = c;
                Object[] otherValues = other.c;
                int valueCount = a;
                for (int index = 0; index < valueCount; index++) {
                    if (!valueArray[index].equals(otherValues[index])) {
                        return false;
                    }
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Returns early when b already holds minCapacity. Otherwise it copies b and c to the larger of
     * minCapacity and a + a/2, with 8 as the floor. Example: a 3, length 3, minCapacity 4 gives
     * grown 4, which the floor raises to 8.
     */
    public final void e(int minCapacity) {
        int[] tagArray = b;
        int length = tagArray.length;
        if (minCapacity <= length) {
            return;
        }
        int size = a;
        int grown = (size / 2) + size;
        if (grown >= minCapacity) {
            minCapacity = grown;
        }
        if (minCapacity < 8) {
            minCapacity = 8;
        }
        b = Arrays.copyOf(tagArray, minCapacity);
        c = Arrays.copyOf(c, minCapacity);
    }

    /**
     * Folds count, tags and value hashes with multiplier 31 so instances equal under equals share
     * a hash; only the first a slots count.
     */
    public final int hashCode() {
        int size = a;
        int result = (size + 527) * 31;
        int[] tagArray = b;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int index = 0; index < size; index++) {
            tagsHash = (tagsHash * 31) + tagArray[index];
        }
        int combined = (result + tagsHash) * 31;
        Object[] valueArray = c;
        int valueCount = a;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + valueArray[index].hashCode();
        }
        return combined + valuesHash;
    }

    /**
     * New mutable instance with eight empty slots.
     */
    public static uih b() {
        return new uih(0, new int[8], new Object[8], true);
    }

    /**
     * Memoized total encoded size; an unsupported wire type raises iig and returns 0 without
     * storing into d.
     */
    public final int a() {
        int cached = d;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < this.a; index++) {
            int tag = b[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            // Wire type 0 adds the tag size plus hyf.b of the Long value; types 1 and 5 add fixed
            // 8 and 4 bytes after the tag.
            if (wireType == 0) {
                size += hyf.a(fieldNumber << 3) + hyf.b(((Long) c[index]).longValue());
            } else if (wireType == 1) {
                size += hyf.a(fieldNumber << 3) + 8;
            } else if (wireType == 2) {
                // Length-delimited tvf values pass their k() length, the tag size and the running
                // total to ClassMapper.addLengthDelimited.
                tvf bytes = (tvf) c[index];
                int tagSize = hyf.a(fieldNumber << 3);
                int length = bytes.k();
                size = ClassMapper.addLengthDelimited(length, length, tagSize, size);
            } else if (wireType != 3) {
                if (wireType != 5) {
                    ErrorHelper.raise(new iig());
                    return 0;
                }
                size += hyf.a(fieldNumber << 3) + 4;
            } else {
                // A group has a start and an end tag, so the tag size is counted twice around the
                // nested size.
                int tagSize = hyf.a(fieldNumber << 3);
                int groupSize = ((uih) c[index]).a();
                size += (tagSize + tagSize) + groupSize;
            }
        }
        d = size;
        return size;
    }

    /**
     * Casts writer.value to hyf afresh for every write, and passes the same writer to nested
     * groups so their entries go through it too.
     */
    public final void d(MutableRef writer) {
        if (a == 0) {
            return;
        }
        for (int index = 0; index < a; index++) {
            int fieldNumber = b[index];
            Object value = c[index];
            int wireType = fieldNumber & 7;
            fieldNumber >>>= 3;
            if (wireType == 0) {
                long longValue = ((Long) value).longValue();
                ((hyf) writer.value).p(fieldNumber, longValue);
            } else if (wireType == 1) {
                long longValue = ((Long) value).longValue();
                ((hyf) writer.value).h(fieldNumber, longValue);
            } else if (wireType == 2) {
                tvf bytes = (tvf) value;
                ((hyf) writer.value).e(fieldNumber, bytes);
            } else if (wireType != 3) {
                if (wireType != 5) {
                    // An unsupported wire type raises iig and ends the loop, after earlier entries
                    // are already written.
                    Diagnostics.raise(new iig());
                    return;
                } else {
                    int intValue = (Integer) value;
                    ((hyf) writer.value).f(fieldNumber, intValue);
                }
            } else {
                ((hyf) writer.value).m(fieldNumber, 3);
                ((uih) value).d(writer);
                ((hyf) writer.value).m(fieldNumber, 4);
            }
        }
    }
}
