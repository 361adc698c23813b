package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import java.io.IOException;

/** Reads a message field by field from a CodedInputStream, keeping the last tag read. */
public final class ProtoFieldReader {
    private final CodedInputStream input;
    private int tag;

    public ProtoFieldReader(CodedInputStream input) {
        this.input = input;
    }

    public CodedInputStream getInput() {
        return input;
    }

    public int getTag() {
        return tag;
    }

    /** Reads the next tag; Integer.MAX_VALUE at the end of the input or of the current group. */
    public int getFieldNumber() throws IOException {
        tag = input.readTag();
        if (tag == 0 || WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_END_GROUP) {
            return Integer.MAX_VALUE;
        }
        return WireFormat.getTagFieldNumber(tag);
    }

    public void requireWireType(int wireType) throws IOException {
        if (WireFormat.getTagWireType(tag) != wireType) {
            throw new InvalidProtocolBufferException.InvalidWireTypeException("Protocol message tag had invalid wire type.");
        }
    }

    public ByteString readBytes() throws IOException {
        requireWireType(WireFormat.WIRETYPE_LENGTH_DELIMITED);
        return input.readBytes();
    }
}
