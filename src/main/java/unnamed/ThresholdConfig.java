/*
 * Message holding limit, count, status, an enabled flag and a float threshold that starts at 0.8;
 * a default instance is registered at class load.
 */
package unnamed;

public final class ThresholdConfig extends GeneratedMessage {

    private static final ThresholdConfig DEFAULT_INSTANCE;
    private int limit;
    private int count;
    private int status;
    private boolean enabled;
    private float threshold = 0.8F;

    static {
        ThresholdConfig instance = new ThresholdConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance(ThresholdConfig.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage argument) {
        // Case labels are the method number minus one: 1 returns byte 1, 3 a MessageInfoBuilder, 4
        // a new instance, 5 a WrappedSubscriber on the default instance and 6 the default
        // instance; any other number returns null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfoBuilder(DEFAULT_INSTANCE,
                        "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ThresholdConfig();
            case 4:
                return new WrappedSubscriber(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
