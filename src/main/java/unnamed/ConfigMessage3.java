/*
 * Generated-message style class with a registered default instance. dynamicMethod answers the
 * runtime's requests by step number, returning schema info, a fresh empty instance, or a builder
 * bound to the default instance.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessageLite2 {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    private int bitField;
    private Header header;
    private String name = "";
    private String type = "";
    /**
     * All three list fields start out as the same shared empty list object.
     */
    private SliceList entries = EmptyProtoList.EMPTY;
    private SliceList pending = entries;
    private SliceList stored = pending;
    private int memoizedIsInitialized = -1;
    private String label = "";

    static {
        // Registration runs in the static initializer after DEFAULT_INSTANCE is built, so it
        // happens once, when the class is first initialized.
        GeneratedMessageLite2.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageLite2 arg) {
        // Only steps 2, 3 and 4 produce a value; every other step returns null.
        int step = CommonUtils.decrementNonZero(methodToInvoke);

        if (step != 2) {
            if (step != 3) {
                return step != 4 ? null : new ConfigMessage3Builder(DEFAULT_INSTANCE);
            }
            return new ConfigMessage3();
        }
        // The object table lists the nested message classes ItemMessage, FieldMessage and
        // SortMessage alongside the default instance.
        return new MessageInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[]{
                        "", "", "", ItemMessage.class,
                        "", FieldMessage.class,
                        "",
                        "", "", SortMessage.class,
                        "", ""
                }
        );
    }
}
