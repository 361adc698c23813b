/*
 * A small message holding three int fields: a kind and a mode stored as ConfigKind numbers, and a
 * count. Getters turn the stored numbers back into ConfigKind values and map any number forNumber
 * does not know to UNRECOGNIZED. dynamicMethod answers the base class's requests for a new
 * instance, a builder or schema info. The static block builds and registers the default instance.
 */
package unnamed;

public final class ConfigMessage5 extends LiteMessageBase {
    /**
     * Shared empty message, created and registered in the static block; newBuilder starts from it.
     */
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    // Field names are read reflectively through the message info.
    private int zza;
    private int zzb;
    private int zzc;

    public static ConfigMessage5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigMessage5Builder newBuilder() {
        return (ConfigMessage5Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ConfigKind getKIND() {
        ConfigKind byNumber = ConfigKind.forNumber(zza);
        return byNumber == null ? ConfigKind.UNRECOGNIZED : byNumber;
    }

    public final int getCount() {
        return zzc;
    }

    public final ConfigKind getMode() {
        ConfigKind byNumber = ConfigKind.forNumber(zzb);
        return byNumber == null ? ConfigKind.UNRECOGNIZED : byNumber;
    }

    /**
     * Only the enum's number is stored, so a null value throws NullPointerException.
     */
    public final void setKIND(ConfigKind value) {
        zza = value.getNumber();
    }

    public final void setCount(int value) {
        zzc = value;
    }

    public final void setMode(ConfigKind value) {
        zzb = value.getNumber();
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase arg) {
        // Index 3 gives a fresh message, 4 a builder over the default instance and 2 the schema
        // info; any other index returns null.
        switch (CommonUtils.methodIndex(method)) {
            case 3:
                return new ConfigMessage5();
            case 4:
                return new ConfigMessage5Builder(DEFAULT_INSTANCE);
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            default:
                return null;
        }
    }

    static {
        ConfigMessage5 generatedMessageLite = new ConfigMessage5();
        DEFAULT_INSTANCE = generatedMessageLite;
        LiteMessageBase.registerDefaultInstance(ConfigMessage5.class, generatedMessageLite);
    }
}
