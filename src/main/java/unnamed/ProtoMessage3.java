/*
 * A message with flags, title and summary whose default instance is built once and registered with
 * ProtoMessageBase at class load; dynamicMethod answers numbered requests from it.
 */
package unnamed;

public final class ProtoMessage3 extends ProtoMessageBase {
    private static final ProtoMessage3 DEFAULT_INSTANCE;
    private int flags;

    private String title = "";

    private String summary = "";

    @Override
    public final Object dynamicMethod(int i, ProtoMessageBase message) {
        Object obj;
        // Requests count from 1: 1 gives byte 1, 3 a MessageInfoBuilder, 4 a fresh instance, 5 a
        // ProxyWrapper, 6 the default; 2 and anything else give null.
        switch (i - 1) {
            case 0:
                obj = (byte) 1;
                break;
            case 1:
            default:
                obj = null;
                break;
            case 2:
                obj = new MessageInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
                break;
            case 3:
                obj = new ProtoMessage3();
                break;
            case 4:
                obj = new ProxyWrapper(DEFAULT_INSTANCE);
                break;
            case 5:
                obj = DEFAULT_INSTANCE;
                break;
        }
        return obj;
    }

    static {
        ProtoMessage3 defaultInstance = new ProtoMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefault(ProtoMessage3.class, defaultInstance);
    }
}
