/*
 * Parses bytes as protobuf wire data by skipping every field without keeping any, and wraps a copy
 * of the bytes when parsing succeeds.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/** A serialized key format, checked to be well-formed protobuf wire data. */
public final class ParsedKey {
    public final ByteString value;

    public ParsedKey(ByteString value) {
        this.value = value;
    }

    public static ParsedKey parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        CodedInputStream input = CodedInputStream.newInstance(data);
        try {
            while (true) {
                int tag = input.readTag();
                // readTag gives 0 at the end of the data, and skipField returns false on an
                // end-group tag; either one stops the loop.
                if (tag == 0 || !input.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        // copyFrom copies the bytes, so later changes to data leave value unchanged.
        return new ParsedKey(ByteString.copyFrom(data));
    }
}
