package unnamed;

/**
 * Base of the messages that hand out builders: a builder of the same type, empty or holding the
 * message's fields.
 */
public abstract class MessageBase implements SerializableMessage {
    public abstract Object newBuilderForType();

    public abstract Object toBuilder();
}
