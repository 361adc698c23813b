package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Writes protobuf fields to a {@link CodedOutputStream}, and sizes them. A write that the stream
 * refuses fails with IllegalStateException carrying the IOException.
 */
public final class hyf {
    public final CodedOutputStream out;

    public hyf(CodedOutputStream out) {
        this.out = out;
    }

    /** Bytes a varint of the unsigned 32-bit value takes (a tag, say). */
    public static int a(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    /** Bytes a varint of the unsigned 64-bit value takes. */
    public static int b(long value) {
        return CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    /** A varint field. */
    public final void p(int fieldNumber, long value) {
        try {
            this.out.writeUInt64(fieldNumber, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fixed 64-bit field. */
    public final void h(int fieldNumber, long value) {
        try {
            this.out.writeFixed64(fieldNumber, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A length-delimited field. */
    public final void e(int fieldNumber, tvf value) {
        try {
            this.out.writeBytes(fieldNumber, value.bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fixed 32-bit field. */
    public final void f(int fieldNumber, int value) {
        try {
            this.out.writeFixed32(fieldNumber, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A bare tag: the field number with a wire type, such as 3 and 4 around a group. */
    public final void m(int fieldNumber, int wireType) {
        try {
            this.out.writeTag(fieldNumber, wireType);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
