/*
 * Message with two config sub-messages, a bit field and an element list; a default instance is
 * built and registered when the class loads, and dynamicMethod answers framework requests by
 * number.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessage2 implements MessageView {

    private static final ConfigMessage DEFAULT_INSTANCE;
    private PrimaryConfig primaryValue;
    private SecondaryConfig secondaryValue;
    private int bitField;
    private ProtoList elements;

    static {
        ConfigMessage value = new ConfigMessage();
        DEFAULT_INSTANCE = value;
        ProtoMessage2.registerDefaultInstance(ConfigMessage.class, value);
    }

    public ConfigMessage() {
        // The element list starts as the shared empty list rather than null.
        this.elements = ProtoLists.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessage2 argument) {
        // Cases are offset by one: method 1 returns byte 1, 3 the schema info naming
        // ConfigElement, 4 a new message, 5 a builder on the default instance and 6 the default
        // instance; 2 and any other number return null.
        switch (method - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                Object[] objects = new Object[]{"", "", ConfigElement.class, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
