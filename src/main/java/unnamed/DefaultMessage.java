/*
 * Message type with one shared default instance, registered with GeneratedMessageLite2 when the
 * class initializes; dynamicMethod dispatches on n - 1 to build, describe or return that instance.
 */
package unnamed;

public final class DefaultMessage extends GeneratedMessageLite2
{
    private static final DefaultMessage zbd;
    private byte zbf;
    private ProtoList zbe;

    @Override
    public final Object dynamicMethod(final int n, final GeneratedMessageLite2 message) {
        // Any n - 1 other than 0, 2, 3, 4 or 5 falls to the default branch, which sets zbf to 1
        // for a non-null message or 0 for null, then returns null; case 0 reads that value back,
        // and it is 2 until first set.
        switch (n - 1) {
            case 4: {
                return new MessageBuilder(DefaultMessage.zbd);
            }
            case 5: {
                return DefaultMessage.zbd;
            }
            case 3: {
                return new DefaultMessage();
            }
            case 2: {
                return new MessageInfoBuilder(DefaultMessage.zbd, "", new Object[] { "", EntryMessage.class });
            }
            case 0: {
                return this.zbf;
            }
            default: {
                this.zbf = ((message == null) ? (byte) 0 : (byte) 1);
                return null;
            }
        }
    }

    public static DefaultMessage getDefaultInstance() {
        return DefaultMessage.zbd;
    }

    static {
        GeneratedMessageLite2.registerDefault(DefaultMessage.class, zbd = new DefaultMessage());
    }

    public DefaultMessage() {
        this.zbf = 2;
        this.zbe = ProtoLists.EMPTY;
    }
}
