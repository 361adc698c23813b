package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** A message case of {@link TaggedStringMessage}'s value; it carries no fields of its own. */
public final class FirstVariant extends BaseLiteMessage {
    private static final FirstVariant DEFAULT_INSTANCE;

    @Override
    public final Object dispatch(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The layout of a message without fields: no flags, no fields.
                return new LiteMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new FirstVariant();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
        }
    }

    /** Builds a {@link FirstVariant}. */
    public static final class Builder extends GeneratedMessageLite.Builder {
        public Builder(FirstVariant defaultInstance) {
            super(defaultInstance);
        }
    }

    static {
        FirstVariant defaultInstance = new FirstVariant();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FirstVariant.class, defaultInstance);
    }
}
