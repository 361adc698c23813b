/*
 * Protobuf-lite message with an enabled flag, a name and a repeated items list, whose
 * per-operation behaviour is served by dynamicMethod. A single default instance is created and
 * registered when the class loads.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite {
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER = null;

    private int bitField0;

    private boolean enabled;

    private String name = "";

    private ProtoList items = ProtoLists.EMPTY;

    static {
        SettingsMessage settingsMessage = new SettingsMessage();
        DEFAULT_INSTANCE = settingsMessage;
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, settingsMessage);
    }

    public final String getName() {
        return this.name;
    }

    @Override // unnamed.GeneratedMessageLite
    public final Object dynamicMethod(int i) {
        com.google.protobuf.Parser created;
        // The operation code is shifted down by one. Code 1 returns the byte 1, 3 the message
        // info, 4 a new instance, 5 a DefaultInstanceWrapper, 6 the default instance and 7 the
        // parser. Code 2 and any other value reach throw null, which raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", DescriptorClass.class, ""};
                SettingsMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new SettingsMessage();
            case 4:
                return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile PARSER is read first without a lock, then checked again under the
                // class lock, so at most one parser is created even when threads race.
                com.google.protobuf.Parser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized (SettingsMessage.class) {
                    created = PARSER;
                    if (created == null) {
                        created = new GeneratedParser(DEFAULT_INSTANCE);
                        PARSER = created;
                    }
                }
                return created;
            default:
                throw null;
        }
    }
}
