package unnamed;

/** A message of named stored values, made through {@link FieldMapMessageBuilder}. */
public final class FieldMapMessage {
    private final FieldMap fields = new FieldMap();

    public static FieldMapMessageBuilder newBuilder() {
        return new FieldMapMessageBuilder();
    }

    /** The message's own fields; only a builder that owns the message may change them. */
    public static FieldMap fieldsOf(FieldMapMessage message) {
        return message.fields;
    }
}
