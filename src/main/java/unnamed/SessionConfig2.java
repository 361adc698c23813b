/*
 * Message type with a header, a bit field and a repeated list, whose shared default instance is
 * created and registered with GeneratedMessage when the class loads.
 */
package unnamed;

public final class SessionConfig2 extends GeneratedMessage {
    private static final SessionConfig2 DEFAULT_INSTANCE;
    private SessionHeader header_;
    private int bitField0_;
    private ProtoList items_ = ProtoLists.EMPTY;

    static {
        SessionConfig2 sessionConfig2 = new SessionConfig2();
        DEFAULT_INSTANCE = sessionConfig2;
        GeneratedMessage.registerDefaultInstance(SessionConfig2.class, sessionConfig2);
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Dispatches on i - 1: 0 returns byte 1, 2 the message info, 3 a new instance, 4 a builder
        // on the default, 5 the default itself; anything else returns null.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            return new MessageInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (method == 3) {
            return new SessionConfig2();
        }
        if (method == 4) {
            return new SessionConfig2Builder(DEFAULT_INSTANCE);
        }
        if (method != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
