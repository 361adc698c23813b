package unnamed;

/**
 * An item of ScanOptionsMessage's repeated field 4, the request parameters. No file names its
 * fields, so it keeps them all as unknown fields. Named apart from RequestParams, the ad request
 * state that BaseStreamWriter fills.
 */
public final class ScanRequestParams extends RawFieldsMessage {
    public static final MessageParser PARSER = new MessageParser(18);

    public ScanRequestParams(ByteSequence unknownFields) {
        super(unknownFields);
    }

    public ScanRequestParams(MessageReader input, ExtensionLookup extensionRegistry) throws MessageParseException {
        super(input);
    }

    @Override
    public ScanRequestParams withUnknownFields(ByteSequence unknownFields) {
        return new ScanRequestParams(unknownFields);
    }
}
