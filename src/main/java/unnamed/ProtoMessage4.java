/*
 * A message type with no declared fields. It registers its default instance at class load and
 * answers framework requests through dynamicMethod.
 */
package unnamed;

public final class ProtoMessage4 extends GeneratedMessage
{
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private ProtoList unknownFields;

    static {
        GeneratedMessage.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE = new ProtoMessage4());
    }

    public ProtoMessage4() {
        this.unknownFields = ProtoLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessage other) {
        // Dispatches on n - 1: n 1 gives byte 1, n 3 a MessageInfoBuilder, n 4 a new instance, n 5
        // a builder over the default instance and n 6 the default instance itself; n 2 and any
        // other value give null.
        final int n2 = n - 1;
        if (n2 == 0) {
            return (byte)1;
        }
        if (n2 != 2) {
            if (n2 != 3) {
                if (n2 != 4) {
                    if (n2 != 5) {
                        return null;
                    }
                    return ProtoMessage4.DEFAULT_INSTANCE;
                }
                else {
                    return new ProtoMessage4Builder(ProtoMessage4.DEFAULT_INSTANCE);
                }
            }
            else {
                return new ProtoMessage4();
            }
        }
        else {
            return new MessageInfoBuilder(ProtoMessage4.DEFAULT_INSTANCE, "", new Object[] { "" });
        }
    }
}
