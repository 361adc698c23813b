/*
 * Answers numbered requests through f and registers its single default instance with f9k when the
 * class loads. No code here reads or writes the three fields.
 */
package unnamed;

public final class DefaultProtoMessage extends f9k {
    private int bitField;
    private dcj options;
    private gxh metadata;

    // method is 1-based; index 1 is not handled
    @Override
    public final Object f(int method) {
        // Method 1 returns 1, method 3 an oik over the default instance, and method 4 a fresh
        // instance. Method 5 returns a y6j over the default and method 6 the default itself. Any
        // other value throws NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new DefaultProtoMessage();
            case 4:
                return new y6j(DEFAULT_INSTANCE);
            case 2:
                Object[] objects = {
                        "",
                        "",
                        ""
                };
                return new oik(DEFAULT_INSTANCE, "", objects);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    private static final DefaultProtoMessage DEFAULT_INSTANCE;
    static {
        DefaultProtoMessage default_value = new DefaultProtoMessage();
        DEFAULT_INSTANCE = default_value;
        f9k.k(DefaultProtoMessage.class, default_value);
    }
}
