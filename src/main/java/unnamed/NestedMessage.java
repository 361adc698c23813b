package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sample's field 8: a list of entries, each a Sample, in repeated field 1. Unrecognised fields are
 * kept byte for byte.
 */
public final class NestedMessage implements SerializableMessage {
    public static final MessageParser PARSER = new MessageParser(8);
    public static final NestedMessage DEFAULT_INSTANCE = new NestedMessage();
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs.
     */
    public int memoizedSerializedSize = -1;
    public final ByteSequence unknownFields;
    public List entries;

    private NestedMessage() {
        this.unknownFields = ByteSequence.EMPTY;
        this.entries = Collections.EMPTY_LIST;
    }

    /**
     * Takes the builder's unknown fields; build sets the entries.
     */
    public NestedMessage(NestedMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Parses fields until tag 0 (end of input) or until skipField returns false.
     */
    public NestedMessage(MessageReader input, ExtensionLookup extensionRegistry) throws MessageParseException {
        this.entries = Collections.EMPTY_LIST;
        ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput(0);
        MessageWriter unknownFieldsStream = MessageWriter.newInstance(unknownFieldsOutput, 1);
        // Set once entries is a fresh ArrayList rather than the shared empty list.
        boolean entriesMutable = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // 10 is field 1 with wire type 2 (length-delimited).
                if (tag == 0) {
                    done = true;
                } else if (tag == 10) {
                    if (!entriesMutable) {
                        this.entries = new ArrayList();
                        entriesMutable = true;
                    }
                    this.entries.add(input.readMessage(Sample.PARSER, extensionRegistry));
                } else if (!input.skipField(tag, unknownFieldsStream)) {
                    done = true;
                }
            }
        } catch (MessageParseException e) {
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            MessageParseException parseException = new MessageParseException(e.getMessage());
            parseException.unfinishedMessage = this;
            throw parseException;
        } finally {
            // Done on failure too, so the partial message attached to the exception is consistent.
            if (entriesMutable) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            try {
                unknownFieldsStream.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteSequence();
            }
        }
    }

    /**
     * True when every entry is initialized; the result is cached.
     */
    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        for (int i = 0; i < this.entries.size(); ++i) {
            if (!((Sample) this.entries.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.entries.size(); ++i) {
            size += MessageWriter.computeMessageSize(1, (SerializableMessage) this.entries.get(i));
        }
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(MessageWriter output) {
        getSerializedSize();
        for (int i = 0; i < this.entries.size(); ++i) {
            output.writeMessage(1, (SerializableMessage) this.entries.get(i));
        }
        // Unknown fields follow the known ones, unchanged.
        output.writeRawBytes(this.unknownFields);
    }
}
