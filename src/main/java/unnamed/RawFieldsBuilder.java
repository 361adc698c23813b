package unnamed;

/**
 * Builds a RawFieldsMessage: merging appends the other message's fields after these, which is
 * what reading both one after the other would give.
 */
public class RawFieldsBuilder<M extends RawFieldsMessage> {
    /**
     * Gives the type of the messages built.
     */
    public final M prototype;
    public ByteSequence unknownFields;

    public RawFieldsBuilder(M prototype) {
        this.prototype = prototype;
        this.unknownFields = ByteSequence.EMPTY;
    }

    public final void mergeFrom(M other) {
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    /**
     * The message with the fields gathered so far; required fields are not checked.
     */
    @SuppressWarnings("unchecked")
    public final M buildPartial() {
        return (M) this.prototype.withUnknownFields(this.unknownFields);
    }
}
