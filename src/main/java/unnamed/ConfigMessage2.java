/*
 * Message type with a shared default instance registered with ayc at class load. The method i
 * answers generic requests, and getSettings never returns null because it substitutes the Settings
 * default when none is set.
 */
package unnamed;

public final class ConfigMessage2 extends ayc {
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    /**
     * Starts at 2, a value that the default branch of i never writes, since that branch only
     * stores 0 or 1.
     */
    private byte memoizedState = 2;
    private int bitField;
    private SourceList sourceList;
    private boolean enabled;
    private double scale;
    private Settings settings;

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final Settings getSettings() {
        return this.settings == null ? Settings.getDefaultInstance() : this.settings;
    }

    // Dispatches on the requested operation: memoized state, message info, new instance, builder or default instance.
    @Override
    public final Object i(int method, ayc data) {
        switch (method - 1) {
            default -> {
                // Reached for method values not matched below (method 2, for example, gives 1). It
                // stores 0 when data is null and 1 otherwise, then returns null.
                this.memoizedState = data == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 0 -> {
                return this.memoizedState;
            }
            case 2 -> {
                Object[] oo = {"", "", "", "", ""};
                var dff = DEFAULT_INSTANCE;
                return new azc(dff, "", oo);
            }
            case 3 -> {
                return new ConfigMessage2();
            }
            case 4 -> {
                return new ConfigMessage2Builder(DEFAULT_INSTANCE);
            }
            case 5 -> {
                return DEFAULT_INSTANCE;
            }
        }
    }

    static {
        ayc.d(ConfigMessage2.class, DEFAULT_INSTANCE);
    }
}
