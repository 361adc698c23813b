package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** A message case of {@link TaggedStringMessage}'s value; it carries no fields of its own. */
public final class SecondVariant extends BaseLiteMessage {
    private static final SecondVariant DEFAULT_INSTANCE;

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
                return new SecondVariant();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
        }
    }

    /** Builds a {@link SecondVariant}. */
    public static final class Builder extends GeneratedMessageLite.Builder {
        public Builder(SecondVariant defaultInstance) {
            super(defaultInstance);
        }
    }

    static {
        SecondVariant defaultInstance = new SecondVariant();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(SecondVariant.class, defaultInstance);
    }
}
