package unnamed;

import com.google.protobuf.ExtensionRegistryLite;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The extension registry handed down while parsing nested messages. Sample and NestedMessage
 * declare no extensions, so it is only passed along.
 */
public final class ExtensionLookup {
    public final ExtensionRegistryLite registry;
    /**
     * Extensions of message types that take them (AbstractMessage), by the type's default instance
     * and the field number: the parser of the extension's message value.
     */
    private final Map<MessageBase, Map<Integer, MessageParser>> extensions = new ConcurrentHashMap<>();

    public ExtensionLookup(ExtensionRegistryLite registry) {
        this.registry = registry;
    }

    /**
     * Registers field fieldNumber of containingType's messages as an extension read by parser.
     */
    public void add(MessageBase containingType, int fieldNumber, MessageParser parser) {
        this.extensions.computeIfAbsent(containingType, type -> new ConcurrentHashMap<>()).put(fieldNumber, parser);
    }

    /**
     * The parser of the extension registered for that field of containingType's messages, or null
     * when none is, so that the field is kept as unknown.
     */
    public MessageParser findExtension(MessageBase containingType, int fieldNumber) {
        Map<Integer, MessageParser> fields = this.extensions.get(containingType);
        return fields == null ? null : fields.get(fieldNumber);
    }
}
