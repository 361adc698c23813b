package unnamed;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/**
 * Reads protocol buffer wire data: tags, varints, fixed-width values and nested messages. The
 * decoding is done by protobuf's CodedInputStream.
 */
public final class MessageReader {
    /**
     * Deepest nesting of messages that readMessage accepts.
     */
    public static final int RECURSION_LIMIT = 100;
    public final CodedInputStream input;
    public int recursionDepth;

    public MessageReader(CodedInputStream input) {
        this.input = input;
    }

    /**
     * The next tag, or 0 at the end of the input or of the current message.
     */
    public int readTag() throws IOException {
        return this.input.readTag();
    }

    public int readInt32() throws IOException {
        return this.input.readInt32();
    }

    public long readRawVarint64() throws IOException {
        return this.input.readRawVarint64();
    }

    public int readRawLittleEndian32() throws IOException {
        return this.input.readRawLittleEndian32();
    }

    public long readRawLittleEndian64() throws IOException {
        return this.input.readRawLittleEndian64();
    }

    /**
     * Reads a length-delimited message: the length, then the parser's fields within that length.
     * The message must end exactly there, not on an end-group tag.
     */
    public SerializableMessage readMessage(MessageParser parser, ExtensionLookup extensionRegistry) throws IOException {
        int length = this.input.readRawVarint32();
        if (this.recursionDepth >= RECURSION_LIMIT) {
            throw new MessageParseException("Protocol message had too many levels of nesting.");
        }
        int oldLimit = this.input.pushLimit(length);
        ++this.recursionDepth;
        SerializableMessage message = parser.parsePartialFrom(this, extensionRegistry);
        this.input.checkLastTagWas(0);
        --this.recursionDepth;
        this.input.popLimit(oldLimit);
        return message;
    }

    /**
     * Skips the field that tag starts and copies it, tag included, to output. Returns false for an
     * end-group tag, which ends the current group.
     */
    public boolean skipField(int tag, MessageWriter output) throws IOException {
        return this.input.skipField(tag, output.output);
    }
}
