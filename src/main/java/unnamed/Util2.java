package unnamed;

import com.google.protobuf.CodedOutputStream;

/** Wire sizes, through protobuf's CodedOutputStream. */
public final class Util2 {
    private Util2() {
    }

    /** The bytes the value takes as an unsigned varint. */
    public static int computeVarintSize(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
