package unnamed;

/**
 * An item of ScanOptionsMessage's repeated field 5. No file names its fields, so it keeps them
 * all as unknown fields.
 */
public final class ThirdItem extends RawFieldsMessage {
    public static final MessageParser PARSER = new MessageParser(19);

    public ThirdItem(ByteSequence unknownFields) {
        super(unknownFields);
    }

    public ThirdItem(MessageReader input, ExtensionLookup extensionRegistry) throws MessageParseException {
        super(input);
    }

    @Override
    public ThirdItem withUnknownFields(ByteSequence unknownFields) {
        return new ThirdItem(unknownFields);
    }
}
