package unnamed;

/**
 * The metadata message a {@link DefaultProtoMessage} holds. None of its fields are read here, so its
 * schema declares none: its encoded layout is the flags and the field count, both 0.
 */
public final class gxh extends f9k {
    private static final gxh DEFAULT_INSTANCE = new gxh();

    static {
        f9k.k(gxh.class, DEFAULT_INSTANCE);
    }

    public static gxh getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the runtime's requests: initialization state, message info, new instance, builder, default instance.
    @Override
    public final Object f(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new oik(DEFAULT_INSTANCE, "\u0000\u0000", new Object[0]);
            case 3:
                return new gxh();
            case 4:
                return new y6j(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
