package unnamed;

/**
 * An item of ScanOptionsMessage's repeated field 3. No file names its fields, so it keeps them
 * all as unknown fields.
 */
public final class FirstItem extends RawFieldsMessage {
    public static final MessageParser PARSER = new MessageParser(17);

    public FirstItem(ByteSequence unknownFields) {
        super(unknownFields);
    }

    public FirstItem(MessageReader input, ExtensionLookup extensionRegistry) throws MessageParseException {
        super(input);
    }

    @Override
    public FirstItem withUnknownFields(ByteSequence unknownFields) {
        return new FirstItem(unknownFields);
    }
}
