package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/**
 * The message a ProtoSerializer store keeps. No file names its fields, so it declares none: what it
 * reads is kept as the message's unknown fields and written back as it was read.
 */
public final class StoredMessage extends GeneratedMessageLite<StoredMessage, StoredMessage.Builder> {
    private static final StoredMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser<StoredMessage> PARSER;

    static {
        StoredMessage defaultInstance = new StoredMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(StoredMessage.class, defaultInstance);
    }

    public static StoredMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StoredMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        try {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    /** Writes the message's bytes to the store's file. */
    public void writeTo(OutputSink output) throws IOException {
        byte[] bytes = toByteArray();
        output.write(bytes, bytes.length);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<StoredMessage, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new StoredMessage();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<StoredMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (StoredMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
