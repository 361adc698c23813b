package unnamed;

/**
 * Finds the schema of a message class. The runtime's own schema registry is not open to callers,
 * so each schema hands its work on to the message, which consults that registry itself.
 */
public final class SchemaRegistry2 {
    public static final SchemaRegistry2 INSTANCE = new SchemaRegistry2();

    private SchemaRegistry2() {
    }

    public MessageSchema schemaFor(Class<? extends ProtoMessage2> messageClass) {
        return new MessageSchema(messageClass);
    }

    /** The schema of one message class. */
    public static final class MessageSchema {
        private final Class<? extends ProtoMessage2> messageClass;

        MessageSchema(Class<? extends ProtoMessage2> messageClass) {
            this.messageClass = messageClass;
        }

        /** Freezes the message and the messages it holds, through the runtime's schema for its class. */
        public void makeImmutable(ProtoMessage2 message) {
            messageClass.cast(message).makeImmutable();
        }
    }
}
