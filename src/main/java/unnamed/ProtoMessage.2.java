package unnamed;

public final class ProtoMessage extends ayc {

    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int zbd;
    private long zbf;
    private long zbg;
    private long zbh;
    private String zbe = "";

    static {
        ayc.d(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object i(int methodToInvoke, ayc arg) {
        int idx = methodToInvoke - 1;
        if (idx == 0) {
            return (byte) 1;
        }
        if (idx != 2) {
            if (idx == 3) {
                return new ProtoMessage();
            }
            if (idx == 4) {
                return new ProxyWrapper(DEFAULT_INSTANCE);
            }
            if (idx == 5) {
                return DEFAULT_INSTANCE;
            }
            return null;
        }

        Object[] defaultFields = new Object[]{
                "",
                "",
                "",
                "",
                ""
        };

        String schema = "";

        return new MessageInfoBuilder(DEFAULT_INSTANCE, schema, defaultFields);
    }
}
