package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ScanOptionsMessage's optional field 32. No file names its fields, so it keeps what it reads as
 * entries, one a field: each a ByteSequence holding the whole field, tag included, written back
 * unchanged and in order. It declares no fields, so none is required and it is always
 * initialized.
 */
public final class SecondaryOptions extends MessageBase {
    public static final MessageParser PARSER = new MessageParser(21);
    public static final SecondaryOptions DEFAULT_INSTANCE = new SecondaryOptions(Collections.EMPTY_LIST);
    /**
     * -1 until getSerializedSize first runs.
     */
    public int memoizedSerializedSize = -1;
    public List entries;

    public SecondaryOptions(List entries) {
        this.entries = entries;
    }

    /**
     * Reads fields until tag 0 (end of input) or until skipField returns false.
     */
    public SecondaryOptions(MessageReader input, ExtensionLookup extensionRegistry) throws MessageParseException {
        this.entries = Collections.EMPTY_LIST;
        // Set once entries is a fresh ArrayList rather than the shared empty list.
        boolean entriesMutable = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                    continue;
                }
                ByteSequenceOutput fieldOutput = new ByteSequenceOutput(0);
                MessageWriter fieldStream = MessageWriter.newInstance(fieldOutput, 1);
                if (!input.skipField(tag, fieldStream)) {
                    done = true;
                    continue;
                }
                fieldStream.flush();
                if (!entriesMutable) {
                    this.entries = new ArrayList();
                    entriesMutable = true;
                }
                this.entries.add(fieldOutput.toByteSequence());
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
        }
    }

    @Override
    public final boolean isInitialized() {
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
            size += ((ByteSequence) this.entries.get(i)).size();
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(MessageWriter output) {
        for (int i = 0; i < this.entries.size(); ++i) {
            output.writeRawBytes((ByteSequence) this.entries.get(i));
        }
    }

    @Override
    public final SecondaryOptionsBuilder newBuilderForType() {
        SecondaryOptionsBuilder builder = new SecondaryOptionsBuilder(0);
        builder.entries = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final SecondaryOptionsBuilder toBuilder() {
        SecondaryOptionsBuilder builder = newBuilderForType();
        builder.mergeFrom(this);
        return builder;
    }
}
