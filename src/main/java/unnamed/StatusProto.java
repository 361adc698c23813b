/*
 * Message type with two int fields, a long field and a ByteString field that starts empty. Its
 * default instance is built when the class loads and handed to wfi.t. v returns a schema, a new
 * instance or a MessageBuilder.
 */
package unnamed;

public final class StatusProto extends wfi {

    private static final StatusProto DEFAULT_INSTANCE;

    // Field names are read reflectively by the message schema.
    private int zza;
    private int zzb;
    private long zzc;
    private com.google.protobuf.ByteString zzd = com.google.protobuf.ByteString.EMPTY;


    @Override
    public final Object v(int i, wfi message) {
        return switch (CommonUtils.decrementNonZero(i)) {
            case 2 -> {
                // The schema array carries StatusTypeVerifier.INSTANCE in its third position,
                // alongside four strings.
                Object[] objArr = {"", "", StatusTypeVerifier.INSTANCE, "", ""};
                yield new dhi(DEFAULT_INSTANCE, "", objArr);
            }
            case 3 -> new StatusProto();
            case 4 -> new MessageBuilder(DEFAULT_INSTANCE);
            default -> null;
        };
    }

    static {
        StatusProto statusProto = new StatusProto();
        DEFAULT_INSTANCE = statusProto;
        wfi.t(StatusProto.class, statusProto);
    }
}
