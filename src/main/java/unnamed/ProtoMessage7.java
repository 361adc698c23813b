/*
 * Lite protocol buffer message with title and subtitle strings. It has a shared default instance,
 * registered when the class loads, and a parser created lazily. dynamicMethod answers the
 * generated runtime's requests by numeric code.
 */
package unnamed;

import com.google.protobuf.Parser;

public final class ProtoMessage7 extends LiteMessageBase {
    private static final ProtoMessage7 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int bitField0_;
    private String title_ = "";
    private String subtitle_ = "";

    // Serves the generated message operations selected by the given code.
    @Override
    public final Object dynamicMethod(int i, LiteMessageBase message) {
        // Codes are shifted by one. i = 1 returns byte 1, 3 returns the field layout, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Any other code throws.
        int code = i - 1;
        if (code != 0) {
            if (code == 2) {
                Object[] objects = {"", "", ""};
                ProtoMessage7 defaultInstance = DEFAULT_INSTANCE;
                return new FieldLayoutInfo(defaultInstance, "", objects);
            }
            if (code == 3) {
                return new ProtoMessage7();
            }
            if (code == 4) {
                return new ProtoMessage7Builder(DEFAULT_INSTANCE);
            }
            if (code == 5) {
                return DEFAULT_INSTANCE;
            }
            if (code != 6) {
                throw null;
            }
            Parser parser = PARSER;
            if (parser == null) {
                // PARSER is volatile and is checked again inside the lock, so at most one parser
                // is created and every thread sees it fully built.
                synchronized (ProtoMessage7.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return (byte) 1;
    }

    static {
        // Runs when the class loads, so DEFAULT_INSTANCE is set before dynamicMethod or the
        // builder use it.
        ProtoMessage7 defaultInstance = new ProtoMessage7();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ProtoMessage7.class, defaultInstance);
    }

    public final String getTitle() {
        return this.title_;
    }
}
