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
            // 16 is ScanOptionsMessage, 17 to 21 the types of its fields.
            case 16:
                return new ScanOptionsMessage(input, extensionRegistry);
            case 17:
                return new FirstItem(input, extensionRegistry);
            case 18:
                return new ScanRequestParams(input, extensionRegistry);
            case 19:
                return new ThirdItem(input, extensionRegistry);
            case 20:
                return new PrimaryOptions(input, extensionRegistry);
            case 21:
                return new SecondaryOptions(input, extensionRegistry);
            default:
                throw new IllegalStateException("No message type for parser kind " + this.kind);
        }
    }
}
