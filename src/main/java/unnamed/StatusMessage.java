/*
 * Message type whose default instance is registered with wfi at class load. v switches on
 * CommonUtils.decrementNonZero(method): 2 returns message info over the default instance, 3 a
 * fresh instance, 4 a builder, and anything else null.
 */
package unnamed;

public final class StatusMessage extends wfi {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    private static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
    /**
     * Starts as an empty protobuf list rather than null, so a new instance holds no entries.
     */
    private com.google.protobuf.Internal.ProtobufList entries = emptyProtobufList();

    private int statusCode;
    private int revision;

    @Override
    public final Object v(int method, wfi data) {
        switch (CommonUtils.decrementNonZero(method)) {
            case 2: {
                Object[] oo = {
                        "",
                        "",
                        StatusFields.DEFAULT_LABEL,
                        ""
                };
                var dff = DEFAULT_INSTANCE;
                return new dhi(dff, "", oo);
            }
            case 3: {
                return new StatusMessage();
            }
            case 4: {
                return new StatusMessageBuilder(DEFAULT_INSTANCE);
            }
            default: {
                return null;
            }
        }
    }

    static {
        wfi.t(StatusMessage.class, DEFAULT_INSTANCE);
    }
}
