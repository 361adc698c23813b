/*
 * Message type with five int fields, two starting at 1. Its default instance is made in its
 * initializer and passed with the class to ayc.d at class load.
 */
package unnamed;

public final class ProtoRequest extends ayc {

    private static final ProtoRequest DEFAULT_INSTANCE = new ProtoRequest();

    // Field names are read reflectively by the message schema.
    private int zbd;
    private int zbe;
    private int zbf;
    private int zbg = 1;
    private int zbh = 1;


    @Override
    public final Object i(int i, ayc message) {
        // Switches on i minus 1: for example i = 1 returns byte 1, 3 a schema azc, 4 a new
        // instance, 5 a DefaultInstanceRef and 6 the default instance.
        return switch (i - 1) {
            case 0 -> (byte) 1;
            case 2 -> {
                Object[] objArr = {"", "", "", "", ""};
                yield new azc(DEFAULT_INSTANCE, "", objArr);
            }
            case 3 -> new ProtoRequest();
            case 4 -> new DefaultInstanceRef(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }

    static {
        ayc.d(ProtoRequest.class, DEFAULT_INSTANCE);
    }
}
