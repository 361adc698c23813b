/*
 * Message class with two int fields, a bit field and a list of entries, whose default instance is
 * registered with ProtoMessageBase when the class loads; dynamicMethod answers requests chosen by
 * number.
 */
package unnamed;

public final class ProtoMessage5 extends ProtoMessageBase {
    private static final ProtoMessage5 DEFAULT_INSTANCE = new ProtoMessage5();
    private int bitField0;
    private int primaryValue;
    private int secondaryValue;
    private ProtoList entries = ProtoArrayList.EMPTY;

    static {
        ProtoMessageBase.registerDefault(ProtoMessage5.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int arg1, ProtoMessageBase arg2) {
        // arg1 is shifted down by one: 1 gives the byte 1, 3 the schema info naming EntryMessage
        // and two enum verifiers, 4 a new message, 5 a builder on the default, 6 the default
        // itself; other values, such as 2, give null.
        switch (arg1 - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] info = new Object[]{"", "", EntryMessage.class, "", EnumVerifiers.ENUM_FIELD_VERIFIER, "", EnumVerifiers.ENUM_FIELD_VERIFIER};
                return new MessageInfoBuilder(DEFAULT_INSTANCE, "", info);
            }
            case 3: {
                return new ProtoMessage5();
            }
            case 4: {
                return new ProtoMessage5Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }
}
