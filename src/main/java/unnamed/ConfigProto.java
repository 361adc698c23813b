/*
 * Message type with one int and two string fields. Its default instance is built once when the
 * class loads and handed to wfi.t. v answers numbered requests with a schema object, a fresh
 * instance or a builder.
 */
package unnamed;

public final class ConfigProto extends wfi {

    private static final ConfigProto DEFAULT_INSTANCE;

    // Field names are read reflectively by the message schema.
    private int zza;
    private String zzb = "";
    private String zzc = "";


    @Override
    public final Object v(int i, wfi message) {
        // The switch uses the result of CommonUtils.decrementNonZero(i); any value other than 2, 3
        // or 4 yields null.
        return switch (CommonUtils.decrementNonZero(i)) {
            case 2 -> {
                Object[] objArr = {"", "", ""};
                yield new dhi(DEFAULT_INSTANCE, "", objArr);
            }
            case 3 -> new ConfigProto();
            case 4 -> new ConfigProtoBuilder(DEFAULT_INSTANCE);
            default -> null;
        };
    }

    static {
        ConfigProto configProto = new ConfigProto();
        DEFAULT_INSTANCE = configProto;
        wfi.t(ConfigProto.class, configProto);
    }
}
