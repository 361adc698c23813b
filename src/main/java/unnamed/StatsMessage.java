/*
 * A protocol-buffer-style message with a presence bitfield and four int fields. One shared default
 * instance is created and registered when the class loads. dynamicMethod serves new instances, a
 * holder, schema info, the default instance and a constant byte, each by its operation number.
 */
package unnamed;

public final class StatsMessage extends ProtoMessageBase {
    private int bitField0;
    private int primaryValue;
    private int secondaryValue;
    private int tertiaryValue;
    private int quaternaryValue; // initialized to 0

    private static final StatsMessage DEFAULT_INSTANCE;
    static {
        StatsMessage defaultInstance = new StatsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets lookups by class find this default instance.
        ProtoMessageBase.registerDefault(StatsMessage.class, defaultInstance);
    }

    // Operations are selected by number; unsupported numbers throw.
    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase other) {
        switch (method) {
            case 4: {
                // Each call returns a new, separate instance rather than the shared default.
                return new StatsMessage();
            }
            case 5: {
                return new InstanceHolder(StatsMessage.DEFAULT_INSTANCE);
            }
            case 3: {
                // The schema info is built from the shared default instance together with this
                // object table.
                Object[] objects = {"", "", "", "", PlaybackUtil.TYPE_CODE_11, ""};
                return new RawMessageInfoBuilder(StatsMessage.DEFAULT_INSTANCE,
                        "",
                        objects);
            }
            case 6: {
                // Callers all receive the same shared default object.
                return DEFAULT_INSTANCE;
            }
            case 1: {
                // The constant byte 1 is returned no matter which message this is.
                return (byte) 1;
            }
        }
        // Throwing null raises NullPointerException for every number not listed, including 0 and
        // 2.
        throw null;
    }
}
