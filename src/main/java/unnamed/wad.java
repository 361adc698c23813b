package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Writes protobuf wire format, handed on to protobuf's CodedOutputStream; the static methods give
 * encoded sizes.
 */
public final class wad {
    public final CodedOutputStream out;

    public wad(CodedOutputStream out) {
        this.out = out;
    }

    /** Size of value as an unsigned varint. */
    public static int a(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }

    /** Size of value as a 64-bit varint. */
    public static int b(long value) {
        return CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    /** Writes a field tag with the given wire type. */
    public void d(int fieldNumber, int wireType) throws IOException {
        out.writeTag(fieldNumber, wireType);
    }

    /** Writes a fixed 32-bit field. */
    public void g(int fieldNumber, int value) throws IOException {
        out.writeFixed32(fieldNumber, value);
    }

    /** Writes a varint field. */
    public void h(int fieldNumber, long value) throws IOException {
        out.writeUInt64(fieldNumber, value);
    }

    /** Writes a fixed 64-bit field. */
    public void i(int fieldNumber, long value) throws IOException {
        out.writeFixed64(fieldNumber, value);
    }

    /** Writes a length-delimited bytes field. */
    public void l(int fieldNumber, q9d value) throws IOException {
        out.writeBytes(fieldNumber, value.bytes);
    }
}
