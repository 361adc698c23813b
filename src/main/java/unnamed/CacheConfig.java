/*
 * Holds five boolean and two int option fields plus a bit field for a message type, and answers
 * dynamicMethod requests for a flag byte, message metadata, a new instance, a builder or the
 * shared default.
 */
package unnamed;

public final class CacheConfig extends Message22 {
    private static final CacheConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private boolean firstFlag_;
    private boolean secondFlag_;
    private boolean thirdFlag_;
    private boolean fourthFlag_;
    private int firstMode_;
    private int secondMode_;
    private boolean fifthFlag_;

    @Override
    public final Object dynamicMethod(final int value, final Message22 message) {
        // The switch is zero-based, so value 3 lands on case 2 and value 6 on case 5; value 2 has
        // no case and goes to the default like any unlisted value.
        switch (value - 1) {
            case 0: {
                return (byte) 1;
            }


            case 2: {
                // The same verifier object is placed at two positions of the descriptor array.
                final ValueVerifier verifier = ValueVerifier.MODE_VERIFIER;
                return new RawMessageInfoBuilder(CacheConfig.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", verifier, "", verifier, ""});
            }

            case 3: {
                return new CacheConfig();
            }
            case 4: {
                return new CacheConfigBuilder(CacheConfig.DEFAULT_INSTANCE);
            }
            case 5: {
                return CacheConfig.DEFAULT_INSTANCE;
            }
            default: {
                // Throwing null raises a NullPointerException for unsupported values.
                throw null;
            }
        }
    }

    static {
        // The default is created and registered once during class initialisation, before
        // dynamicMethod can return it.
        Message22.registerDefaultInstance(CacheConfig.class, DEFAULT_INSTANCE = new CacheConfig());
    }
}
