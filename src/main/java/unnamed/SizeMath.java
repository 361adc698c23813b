package unnamed;

import com.google.protobuf.CodedOutputStream;

/** Encoded sizes of protobuf fields. */
public abstract class SizeMath {
    /**
     * size plus one length-delimited field: its tag, the varint of prefixLength, then
     * dataLength bytes.
     */
    public static int addLengthDelimited(int prefixLength, int dataLength, int tagSize, int size) {
        return size + tagSize + CodedOutputStream.computeUInt32SizeNoTag(prefixLength) + dataLength;
    }

    /** tagSize plus the varint of length plus dataLength bytes: a length-delimited field's size. */
    public static int combine(int length, int dataLength, int tagSize) {
        return tagSize + CodedOutputStream.computeUInt32SizeNoTag(length) + dataLength;
    }
}
