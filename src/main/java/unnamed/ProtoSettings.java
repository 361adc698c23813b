/*
 * Message type with count, ratio, name and label fields; at class load it registers its single
 * default instance with ayc.
 */
package unnamed;

public final class ProtoSettings extends ayc {
    private static final ProtoSettings defaultInstance = new ProtoSettings();
    private int count;
    private float ratio;
    private String name = "";
    private String label = "";

    static {
        ayc.d(ProtoSettings.class, defaultInstance);
    }

    @Override
    public final Object i(int methodToInvoke, ayc message) {
        // methodToInvoke is one-based: 1 gives byte 1, 3 the MessageInfoBuilder, 4 a new instance,
        // 5 an hwc over the default, 6 the default itself, and 2 or any other value gives null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i != 2) {
            if (i == 3) {
                return new ProtoSettings();
            }
            if (i == 4) {
                return new hwc(defaultInstance);
            }
            if (i != 5) {
                return null;
            }
            return defaultInstance;
        }
        return new MessageInfoBuilder(defaultInstance, "", new Object[]{"", "", "", ""});
    }
}
