/*
 * Protobuf-lite style message with eight fields and a default instance registered at class load;
 * dynamicMethod answers the message runtime with schema info, a fresh instance or a parser, chosen
 * by the code CommonUtils.decrementNonZero derives from method.
 */
package unnamed;

public final class ConfigMessage4 extends GeneratedMessageLite2 {

    private static final ConfigMessage4 DEFAULT_INSTANCE = new ConfigMessage4();

    // Field names are resolved reflectively by the message runtime.
    private int zza;

    private int zzb;

    private int zzc;

    private int zzd;

    private int zzf;

    private int zzg;

    private boolean zzh;

    private String zze = "";

    static {
        GeneratedMessageLite2.registerDefault(ConfigMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite2 arg) {
        switch (CommonUtils.decrementNonZero(method)) {
            case 2:
                Object[] fields = {"", "", "", "", "", "", "", ""};
                return new MessageInfoData(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ConfigMessage4();
            case 4:
                return new ParserProvider(DEFAULT_INSTANCE);
            default:
                // Codes with no case give null rather than an exception.
                return null;
        }
    }
}
