package unnamed;

import java.io.IOException;

/**
 * Parses one message from a reader. The kind picks the message type: 7 is Sample, 8 is
 * NestedMessage.
 */
public class MessageParser {
    public final int kind;

    public MessageParser(int kind) {
        this.kind = kind;
    }

    /**
     * Reads fields until the end of the input or of the current limit. Required fields are not
     * checked here.
     */
    public SerializableMessage parsePartialFrom(MessageReader input, ExtensionLookup extensionRegistry) throws IOException {
        switch (this.kind) {
            case 7:
                return new Sample(input, extensionRegistry);
            case 8:
                return new NestedMessage(input, extensionRegistry);
            default:
                throw new IllegalStateException("No message type for parser kind " + this.kind);
        }
    }
}
