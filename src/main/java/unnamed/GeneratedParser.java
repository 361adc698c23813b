/*
 * Parses a lite message type by merging the input into a builder from its default instance.
 */
package unnamed;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.io.IOException;

/**
 * Parser of a lite message type: each message is built from the type's default instance and
 * merged from the input.
 */
public final class GeneratedParser extends AbstractParser {
    public final MessageLite defaultInstance;

    public GeneratedParser(MessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        MessageLite.Builder builder = defaultInstance.newBuilderForType();
        try {
            builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The message read so far rides on the exception, so callers see the fields parsed
            // before the failure.
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            // parsePartialFrom may throw only InvalidProtocolBufferException, so other read errors
            // are wrapped with the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial does not check required fields, so an incomplete message is returned as is.
        return builder.buildPartial();
    }
}
