/*
 * Message type whose single method i answers requests chosen by an integer code. All instances
 * share one default instance, built and registered through ayc.d when the class loads.
 */
package unnamed;

public final class GeneratedConfigMessage extends ayc {
    private static final GeneratedConfigMessage DEFAULT_INSTANCE;
    private int bitField1_;
    private ProtoConfig config_;
    /**
     * Starts at 2, a value apart from the 0 and 1 that i writes.
     */
    private byte memoizedIsInitialized = 2;
    private String authProvider_ = "";
    private String authMethod_ = "";
    private String preferredSplitFeatures_ = "";

    static {
        GeneratedConfigMessage defaultConfigMessage = new GeneratedConfigMessage();
        DEFAULT_INSTANCE = defaultConfigMessage;
        ayc.d(GeneratedConfigMessage.class, defaultConfigMessage);
    }

    @Override
    public final Object i(int i, ayc generatedMessage) {
        // Codes are one-based. i of 1 reads the memoized flag, 3 builds the field info, 4 a new
        // instance, 5 a MessageProxy and 6 the default instance; any other code, such as 2, stores
        // the flag.
        int method = i - 1;
        if (method == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (method != 2) {
            if (method == 3) {
                return new GeneratedConfigMessage();
            }
            if (method != 4) {
                if (method != 5) {
                    // Stores 1 when an argument is passed and 0 when it is null, so i(2, null)
                    // sets the flag to 0.
                    this.memoizedIsInitialized = generatedMessage == null ? (byte) 0 : (byte) 1;
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
            return new MessageProxy(DEFAULT_INSTANCE);
        }
        Object[] objects = {"", "", "", "", ""};
        GeneratedConfigMessage generatedConfigMessage = DEFAULT_INSTANCE;
        return new MessageInfoBuilder(generatedConfigMessage, "", objects);
    }
}
