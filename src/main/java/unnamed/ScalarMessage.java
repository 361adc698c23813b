/*
 * Generated-message style class with a registered default instance. dynamicMethod answers by
 * request number: 1 gives byte 1, 3 gives schema info naming Flag, 4 a new instance, 5 a holder of
 * the default, and 6 the default itself; 2 and every other number give null.
 */
package unnamed;

public final class ScalarMessage extends GeneratedMessage {
    private static final ScalarMessage DEFAULT_INSTANCE = new ScalarMessage();
    private Object value;
    private float floatValue;
    private int bitField = 0;

    static {
        GeneratedMessage.registerDefaultInstance(ScalarMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfoBuilder(DEFAULT_INSTANCE, "", new Object[]{"", "", "", Flag.class});
            case 3:
                return new ScalarMessage();
            case 4:
                return new InstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
