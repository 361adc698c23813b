package unnamed;

/**
 * ScanOptionsMessage's optional field 30. No file names its fields, so it keeps them all as
 * unknown fields.
 */
public final class PrimaryOptions extends RawFieldsMessage {
    public static final MessageParser PARSER = new MessageParser(20);
    public static final PrimaryOptions DEFAULT_INSTANCE = new PrimaryOptions(ByteSequence.EMPTY);

    public PrimaryOptions(ByteSequence unknownFields) {
        super(unknownFields);
    }

    public PrimaryOptions(MessageReader input, ExtensionLookup extensionRegistry) throws MessageParseException {
        super(input);
    }

    /**
     * A builder holding prototype's fields.
     */
    public static PrimaryOptionsBuilder newBuilder(PrimaryOptions prototype) {
        PrimaryOptionsBuilder builder = new PrimaryOptionsBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public PrimaryOptions withUnknownFields(ByteSequence unknownFields) {
        return new PrimaryOptions(unknownFields);
    }
}
