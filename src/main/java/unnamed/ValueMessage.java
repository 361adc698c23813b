/*
 * Message with count, ratio and text fields; its default instance is registered when the class
 * loads, and dynamicMethod answers per-operation requests by number.
 */
package unnamed;

public final class ValueMessage extends GeneratedMessage {
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();
    private int count;
    private float ratio;
    private String text;

    static {
        GeneratedMessage.registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public ValueMessage() {
        // text starts empty rather than null.
        this.text = "";
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessage message) {
        // Dispatches on method - 1: method 1 gives byte 1, 3 message info built from the default
        // instance, 4 a new message, 5 a wrapper around the default, 6 the shared default; 2 and
        // all others give null.
        switch(method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfoBuilder(ValueMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new ValueMessage();
            }
            case 4: {
                return new WrappedSubscriber(ValueMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ValueMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
