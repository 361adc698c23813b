/*
 * Stores protobuf-style unknown fields as parallel arrays of wire tags and values, and encodes
 * them in insertion order. It accepts appends only while the set is mutable. computeSize and
 * writeTo decode each tag the same way: field number in the upper bits, wire type in the low three
 * bits. Both walk nested group sets recursively, and computeSize caches its total in memoizedSize.
 * Equality and hashing depend on both tag order and value order.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class FieldValueSet {

    /**
     * Shared empty set with zero-length arrays and mutable false, so addField on it takes the
     * unsupported path instead of writing.
     */
    public static final FieldValueSet EMPTY = new FieldValueSet(0, new int[0], new Object[0], false);

    /**
     * Number of used slots; tags and values at or beyond this index are spare capacity.
     */
    public int count;
    public int[] tags;
    public Object[] values;
    /**
     * Checked by addField; only true allows appends.
     */
    public boolean mutable;
    /**
     * Cached result of computeSize, where -1 means not yet computed.
     */
    public int memoizedSize = -1;

    public FieldValueSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    /**
     * Appends a tag and value at index count after ensureCapacity makes room for one more entry;
     * on a set that is not mutable it calls IntrinsicsLogger.unsupported instead.
     */
    public final void addField(int tag, Object object) {
        if (mutable) {
            ensureCapacity(count + 1);
            int[] tagArray = tags;
            int index = count;
            tagArray[index] = tag;
            values[index] = object;
            count = index + 1;
            return;
        }
        IntrinsicsLogger.unsupported();
    }

    /**
     * Equal only to another FieldValueSet with the same count, the same tags in the same order and
     * pairwise equal values; slots beyond count are ignored.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldValueSet) {
            FieldValueSet other = (FieldValueSet) obj;
            int size = count;
            if (size == other.count) {
                int[] tagArray = tags;
                int[] otherTags = other.tags;
                for (int index = 0; index < size; index++) {
                    if (tagArray[index] != otherTags[index]) {
                        return false;
                    }
                }
                Object[] valueArray = values;
                Object[] otherValues = other.values;
                int valueCount = count;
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
     * Grows both arrays when minCapacity exceeds the tag array length, to the larger of
     * minCapacity and one and a half times count, never below 8. Example: count 8, length 8,
     * minCapacity 9 gives grown 12, so both arrays become length 12.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] tagArray = tags;
        int length = tagArray.length;
        if (minCapacity <= length) {
            return;
        }
        int size = count;
        int grown = (size / 2) + size;
        if (grown >= minCapacity) {
            minCapacity = grown;
        }
        if (minCapacity < 8) {
            minCapacity = 8;
        }
        tags = Arrays.copyOf(tagArray, minCapacity);
        values = Arrays.copyOf(values, minCapacity);
    }

    /**
     * Folds count, the tag sequence and the value hashes with multiplier 31 from a start of 17, so
     * sets equal under equals hash alike. Example: an empty set gives ((0+527)*31+17)*31+17 =
     * 506991.
     */
    public final int hashCode() {
        int size = count;
        int result = (size + 527) * 31;
        int[] tagArray = tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int index = 0; index < size; index++) {
            tagsHash = (tagsHash * 31) + tagArray[index];
        }
        int combined = (result + tagsHash) * 31;
        Object[] valueArray = values;
        int valueCount = count;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + valueArray[index].hashCode();
        }
        return combined + valuesHash;
    }

    /**
     * Fresh mutable set with eight slots ready for addField.
     */
    public static FieldValueSet newInstance() {
        return new FieldValueSet(0, new int[8], new Object[8], true);
    }

    /**
     * Sums the encoded size of each field by wire type and memoizes it. Example: tag 8 is field 1
     * with wire type 0, sized as wad.a of the tag plus wad.b of its Long value.
     */
    public final int computeSize() {
        int cached = memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < count; index++) {
            int tag = tags[index];
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                size += wad.a(fieldNumber << 3) + wad.b(((Long) values[index]).longValue());
            } else if (wireType == 1) {
                size += wad.a(fieldNumber << 3) + 8;
            } else if (wireType == 2) {
                // Length-delimited values are q9d objects; their d() length is combined with the
                // tag size and running total by SizeMath.addLengthDelimited.
                q9d bytes = (q9d) values[index];
                int tagSize = wad.a(fieldNumber << 3);
                int length = bytes.d();
                size = SizeMath.addLengthDelimited(length, length, tagSize, size);
            } else if (wireType != 3) {
                if (wireType != 5) {
                    ErrorHelper.raise(new bed());
                    return 0;
                }
                size += wad.a(fieldNumber << 3) + 4;
            } else {
                // A group counts its tag twice, once for the start marker and once for the end
                // marker, plus the nested set's own computeSize.
                int tagSize = wad.a(fieldNumber << 3);
                int groupSize = ((FieldValueSet) values[index]).computeSize();
                size += (tagSize + tagSize) + groupSize;
            }
        }
        memoizedSize = size;
        return size;
    }

    /**
     * Writes each field in order to the wad taken from holder.value, choosing the output method by
     * wire type.
     */
    public final void writeTo(ObjectHolder holder) throws IOException {
        wad output = (wad) holder.value;
        if (count == 0) {
            return;
        }
        for (int index = 0; index < count; index++) {
            int fieldNumber = tags[index];
            Object value = values[index];
            int wireType = fieldNumber & 7;
            fieldNumber >>>= 3;
            if (wireType == 0) {
                output.h(fieldNumber, ((Long) value).longValue());
            } else if (wireType == 1) {
                output.i(fieldNumber, ((Long) value).longValue());
            } else if (wireType == 2) {
                output.l(fieldNumber, (q9d) value);
            } else if (wireType != 3) {
                // An unsupported wire type raises bed and stops writing, leaving fields already
                // written in the output.
                if (wireType != 5) {
                    Diagnostics.raise(new bed());
                    return;
                } else {
                    output.g(fieldNumber, ((Integer) value).intValue());
                }
            } else {
                // A group is framed by a start tag with wire type 3 and an end tag with wire type
                // 4, and the nested set writes through the same holder between them.
                output.d(fieldNumber, 3);
                ((FieldValueSet) value).writeTo(holder);
                output.d(fieldNumber, 4);
            }
        }
    }
}
