/*
 * A generated protocol-buffer-style message for a stream configuration: a nested config message, a
 * count, and mode and format enums stored as wire numbers. The static setters write fields
 * directly and are the builder's means of changing a message. The presence of config is tracked in
 * bit 0 of bitField0_. handleMethod is the dispatch the message runtime calls for new instances,
 * builders, schema info, the default instance and the parser. The static block registers the
 * default instance so the runtime can find it by class.
 */
package unnamed;

public final class StreamConfig extends IndexedMessage {
    private static final StreamConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private ConfigMessage config_;
    private int count_;
    private int format_;
    private int mode_;

    public static void setCount(StreamConfig streamConfig, int i) {
        streamConfig.count_ = i;
    }

    public static StreamConfigBuilder newBuilder() {
        return (StreamConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setConfig(StreamConfig streamConfig, ConfigMessage configMessage) {
        streamConfig.config_ = configMessage;
        // Only config has a presence bit. Count, format and mode have none, so a default value
        // cannot be told apart from an unset one.
        streamConfig.bitField0_ |= 1;
    }

    public static void setFormat(StreamConfig streamConfig, int i) {
        // The stored value is the wire number produced by ProtoEnumNumbers, and getFormat converts
        // it back the same way.
        streamConfig.format_ = ProtoEnumNumbers.formatValue(i);
    }

    public static void setMode(StreamConfig streamConfig, int i) {
        streamConfig.mode_ = ProtoEnumNumbers.modeValue(i);
    }

    /**
     * Maps stored wire numbers to values one higher: 0→1, 1→2, 2→3, 3→4. Any other stored number
     * yields 0, which is reported as 5.
     */
    public final int getMode() {
        int i = this.mode_;
        int i2 = 1;
        if (i != 0) {
            if (i == 1) {
                i2 = 2;
            } else if (i == 2) {
                i2 = 3;
            } else if (i != 3) {
                i2 = 0;
            } else {
                i2 = 4;
            }
        }
        return i2 == 0 ? 5 : i2;
    }

    public final int getFormat() {
        int i = ProtoEnumNumbers.formatFromValue(this.format_);
        // A converted value of 0 is reported as 7.
        return i == 0 ? 7 : i;
    }

    @Override
    public final Object handleMethod(int i) {
        // The runtime's method number is translated through MethodSwitchMap.ordinals, which is
        // indexed from 1.
        switch (MethodSwitchMap.ordinals[i - 1]) {
            case 1:
                return new StreamConfig();
            case 2:
                return new StreamConfigBuilder(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                // Double-checked locking on the volatile PARSER creates the parser only once, even
                // when threads race. Later calls read it without taking the lock.
                if (parser == null) {
                    synchronized (StreamConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            MessageParser newParser = new DefaultMessageParser();
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            default:
                throw null;
        }
    }

    public final boolean hasConfig() {
        return (this.bitField0_ & 1) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public final ConfigMessage getConfig() {
        ConfigMessage configMessage = this.config_;
        // An unset config reads as a default instance rather than null, so callers need not check
        // hasConfig before reading it.
        return configMessage == null ? (ConfigMessage) new ConfigMessage().getDefaultInstanceForType() : configMessage;
    }

    static {
        StreamConfig streamConfig = new StreamConfig();
        DEFAULT_INSTANCE = streamConfig;
        IndexedMessage.registerDefaultInstance(StreamConfig.class, streamConfig);
    }
}
