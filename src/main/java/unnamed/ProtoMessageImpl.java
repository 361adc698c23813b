/*
 * Protobuf-lite message that shares one default instance, created and registered in its static
 * block, and answers the runtime's dynamicMethod requests from a switch.
 */
package unnamed;

public final class ProtoMessageImpl extends ProtoLite {
    private static final ProtoMessageImpl DEFAULT_INSTANCE;
    private int bitField = 0;
    private Object value;

    @Override
    public final Object dynamicMethod(int method, ProtoLite argument) {
        // Dispatch uses method - 1: 1 gives (byte) 1, 3 gives schema info, 4 a new instance, 5 a
        // ProtoWrapper, 6 the default instance, and 2 or any other value gives null.
        switch(method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoFieldA.class, ProtoFieldB.class});
            case 3:
                return new ProtoMessageImpl();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Assigned before registration, so the runtime never receives a null default.
        DEFAULT_INSTANCE = new ProtoMessageImpl();
        ProtoLite.registerDefaultInstance(ProtoMessageImpl.class, DEFAULT_INSTANCE);
    }
}
