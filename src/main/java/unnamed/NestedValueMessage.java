package unnamed;

/** The nested message type that a {@link SimpleProtoMessage}'s value can hold, named in its schema. */
public final class NestedValueMessage {
}
