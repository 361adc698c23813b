package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes single fields in the protobuf wire format to a stream. A field's number and its int
 * encoding come from the {@link Protobuf} annotation its descriptor carries.
 */
public final class ProtobufDataWriter {
    private static final int WIRETYPE_VARINT = 0;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;
    private static final int WIRETYPE_FIXED32 = 5;

    private final OutputStream output;

    public ProtobufDataWriter(OutputStream output) {
        this.output = output;
    }

    /** Writes value as a length-delimited UTF-8 field; with skipDefault an empty string writes nothing. */
    public ProtobufDataWriter writeString(FieldDescriptor field, String value, boolean skipDefault) throws IOException {
        if (value == null) {
            return this;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (skipDefault && bytes.length == 0) {
            return this;
        }
        writeVarint((tagOf(field) << 3) | WIRETYPE_LENGTH_DELIMITED);
        writeVarint(bytes.length);
        output.write(bytes);
        return this;
    }

    /**
     * Writes value with the field's int encoding: a varint (negatives sign-extended to ten bytes),
     * a zigzag varint for SIGNED, or four little-endian bytes for FIXED. With skipDefault a zero
     * writes nothing.
     */
    public ProtobufDataWriter writeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return this;
        }
        Protobuf protobuf = protobufOf(field);
        int tag = protobuf.tag();
        switch (protobuf.intEncoding()) {
            case SIGNED:
                writeVarint((tag << 3) | WIRETYPE_VARINT);
                writeVarint(((long) (value << 1) ^ (value >> 31)) & 0xFFFFFFFFL);
                break;
            case FIXED:
                writeVarint((tag << 3) | WIRETYPE_FIXED32);
                output.write(value);
                output.write(value >>> 8);
                output.write(value >>> 16);
                output.write(value >>> 24);
                break;
            default:
                writeVarint((tag << 3) | WIRETYPE_VARINT);
                writeVarint((long) value);
                break;
        }
        return this;
    }

    private static Protobuf protobufOf(FieldDescriptor field) {
        Protobuf protobuf = field.getProperty(Protobuf.class);
        if (protobuf == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        return protobuf;
    }

    private static int tagOf(FieldDescriptor field) {
        return protobufOf(field).tag();
    }

    private void writeVarint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            output.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        output.write((int) value);
    }
}
