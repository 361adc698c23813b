/*
 * Static compute methods give the byte counts that the write methods then produce, so a message
 * can measure itself before writing. Each write method forwards to the wrapped CodedOutputStream
 * and turns its IOException into UncheckedIOException, except flush, which stays checked. Nested
 * messages go out as tag, size prefix and their own fields, which requires getSerializedSize to
 * match what writeTo emits.
 */
package unnamed;

import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes protocol buffer wire data and computes encoded sizes. The encoding is done by protobuf's
 * CodedOutputStream; write failures are rethrown unchecked.
 */
public final class MessageWriter {
    /**
     * Wire type of length-delimited fields, which carry nested messages.
     */
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public final CodedOutputStream output;

    public MessageWriter(CodedOutputStream output) {
        this.output = output;
    }

    /**
     * Writes to out through a buffer of bufferSize bytes; flush pushes the buffer out.
     */
    public static MessageWriter newInstance(OutputStream out, int bufferSize) {
        return new MessageWriter(CodedOutputStream.newInstance(out, bufferSize));
    }

    public static int computeTagSize(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return CodedOutputStream.computeEnumSize(fieldNumber, value);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    public static int computeRawVarint64Size(long value) {
        // Unsigned varint size at 7 bits per byte: 300 takes 2 bytes, and any negative value takes
        // the full 10.
        return CodedOutputStream.computeUInt64SizeNoTag(value);
    }

    /**
     * Tag, length prefix and the message's own bytes.
     */
    public static int computeMessageSize(int fieldNumber, SerializableMessage message) {
        int size = message.getSerializedSize();
        // For field number 3 and a message of 5 bytes this gives 1 tag byte + 1 length byte + 5 =
        // 7.
        return CodedOutputStream.computeTagSize(fieldNumber) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public void writeTag(int fieldNumber, int wireType) {
        try {
            this.output.writeTag(fieldNumber, wireType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeEnum(int fieldNumber, int value) {
        try {
            this.output.writeEnum(fieldNumber, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeInt32(int fieldNumber, int value) {
        try {
            // Negative values are sign-extended, so they always take 10 varint bytes.
            this.output.writeInt32(fieldNumber, value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeRawVarint32(int value) {
        try {
            // Writes no tag, so the caller must already have written one; writeMessage uses this
            // for the length prefix.
            this.output.writeUInt32NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeRawVarint64(long value) {
        try {
            this.output.writeUInt64NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeRawLittleEndian32(int value) {
        try {
            // Always exactly 4 bytes, low byte first, whatever the value.
            this.output.writeFixed32NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void writeRawLittleEndian64(long value) {
        try {
            this.output.writeFixed64NoTag(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Writes the message as a length-delimited field: tag, size, then its fields.
     */
    public void writeMessage(int fieldNumber, SerializableMessage message) {
        writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        // The size prefix goes before the fields, so getSerializedSize must equal the bytes
        // writeTo then writes, or a reader's pushed limit will end the message at the wrong byte.
        writeRawVarint32(message.getSerializedSize());
        message.writeTo(this);
    }

    public void writeRawBytes(ByteSequence bytes) {
        try {
            this.output.writeRawBytes(bytes.bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void flush() throws IOException {
        // Needed after writing through a buffered newInstance writer, since bytes may stay
        // buffered until then; unlike the writes, this keeps IOException checked.
        this.output.flush();
    }
}
