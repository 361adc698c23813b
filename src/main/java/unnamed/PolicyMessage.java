/*
 * Protobuf-lite message with a default instance registered at class load; dynamicMethod serves the
 * runtime's requests for schema info, new instances, builders and the default instance.
 */
package unnamed;

import com.google.protobuf.MapFieldLite;

public final class PolicyMessage extends Message22 {

    private static final PolicyMessage DEFAULT_INSTANCE = new PolicyMessage();

    // Field names are resolved reflectively by the message runtime.
    private int zzb;

    private int zzd;

    private int zzg;

    private MapFieldLite zze = EmptyMap2.EMPTY;

    /**
     * Field initializers run in order, so zzf starts as the same empty map object as zze.
     */
    private MapFieldLite zzf = zze;

    static {
        Message22.registerDefaultInstance(PolicyMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Message22 arg) {
        // Trace: method 1 returns the byte 1, and 4, 5 and 6 return a new instance, a builder and
        // the default instance; 2 and codes outside 1 to 6 reach the throw.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] fields = {"", "", EnumVerifiers.ENUM_FIELD_VERIFIER, "", Rule.class, "", Rule.class, ""};
                return new RawMessageInfoBuilder(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new PolicyMessage();
            case 4:
                return new DefaultBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
