package unnamed;

import java.io.IOException;

/**
 * A message whose fields no file names: everything it reads is kept as unknown fields, byte for
 * byte, and written back unchanged. It declares no fields, so none is required and it is always
 * initialized.
 */
public abstract class RawFieldsMessage extends MessageBase {
    public final ByteSequence unknownFields;

    protected RawFieldsMessage(ByteSequence unknownFields) {
        this.unknownFields = unknownFields;
    }

    /**
     * Copies fields until tag 0 (end of input) or until skipField returns false.
     */
    protected RawFieldsMessage(MessageReader input) throws MessageParseException {
        ByteSequenceOutput unknownFieldsOutput = new ByteSequenceOutput(0);
        MessageWriter unknownFieldsStream = MessageWriter.newInstance(unknownFieldsOutput, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                done = tag == 0 || !input.skipField(tag, unknownFieldsStream);
            }
        } catch (MessageParseException e) {
            e.unfinishedMessage = this;
            throw e;
        } catch (IOException e) {
            MessageParseException parseException = new MessageParseException(e.getMessage());
            parseException.unfinishedMessage = this;
            throw parseException;
        } finally {
            try {
                unknownFieldsStream.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteSequence();
            }
        }
    }

    /**
     * A message of the same type holding the given fields.
     */
    public abstract RawFieldsMessage withUnknownFields(ByteSequence unknownFields);

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final int getSerializedSize() {
        return this.unknownFields.size();
    }

    @Override
    public final void writeTo(MessageWriter output) {
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public RawFieldsBuilder newBuilderForType() {
        return new RawFieldsBuilder<>(this);
    }

    @Override
    public RawFieldsBuilder toBuilder() {
        RawFieldsBuilder<RawFieldsMessage> builder = new RawFieldsBuilder<>(this);
        builder.mergeFrom(this);
        return builder;
    }
}
