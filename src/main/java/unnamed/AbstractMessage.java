package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Base of messages that take extensions: fields beyond the declared ones that the ExtensionLookup
 * registers for the message type, each read with its own parser. Extension values are kept by
 * field number, in ascending order, apart from the unknown fields.
 */
public abstract class AbstractMessage extends MessageBase {
    /**
     * Values of each extension field, in the order read or merged. Mutable while the message is
     * parsed; makeExtensionsImmutable freezes it.
     */
    public SortedMap<Integer, List<SerializableMessage>> extensions;

    protected AbstractMessage() {
        this.extensions = new TreeMap<>();
    }

    protected AbstractMessage(ExtendableMessageBuilder builder) {
        this.extensions = builder.buildExtensions();
    }

    public abstract MessageBase getDefaultInstanceForType();

    /**
     * True when every extension value is initialized.
     */
    protected final boolean extensionsAreInitialized() {
        for (List<SerializableMessage> values : this.extensions.values()) {
            for (SerializableMessage value : values) {
                if (!value.isInitialized()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Encoded size of all extension values, each a length-delimited field under its number.
     */
    protected final int extensionsSerializedSize() {
        int size = 0;
        for (Map.Entry<Integer, List<SerializableMessage>> entry : this.extensions.entrySet()) {
            for (SerializableMessage value : entry.getValue()) {
                size += MessageWriter.computeMessageSize(entry.getKey(), value);
            }
        }
        return size;
    }

    /**
     * Freezes the extension values read so far; called once parsing ends, on failure too.
     */
    protected final void makeExtensionsImmutable() {
        TreeMap<Integer, List<SerializableMessage>> frozen = new TreeMap<>();
        for (Map.Entry<Integer, List<SerializableMessage>> entry : this.extensions.entrySet()) {
            frozen.put(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
        }
        this.extensions = Collections.unmodifiableSortedMap(frozen);
    }

    /**
     * Reads a field that the message does not declare. A length-delimited field registered as an
     * extension of this message type is parsed and kept with the extensions; any other field is
     * copied, tag included, to unknownFieldsStream. Returns false for an end-group tag, which ends
     * the current group.
     */
    protected final boolean parseUnknownField(MessageReader input, MessageWriter unknownFieldsStream, ExtensionLookup extensionRegistry, int tag) throws IOException {
        int wireType = tag & 7;
        int fieldNumber = tag >>> 3;
        MessageParser parser = extensionRegistry.findExtension(getDefaultInstanceForType(), fieldNumber);
        // 2 is the length-delimited wire type, the only one a message value comes in.
        if (parser == null || wireType != 2) {
            return input.skipField(tag, unknownFieldsStream);
        }
        SerializableMessage value = input.readMessage(parser, extensionRegistry);
        this.extensions.computeIfAbsent(fieldNumber, number -> new ArrayList<>()).add(value);
        return true;
    }
}
