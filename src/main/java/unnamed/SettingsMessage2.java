/*
 * A protobuf-lite style message with six optional fields whose presence is kept as bits in
 * presenceBits: 1 for elapsedMillis, 2 for name, 4 for label, 8 for offsetMillis, 16 for scale and
 * 32 for ratio. Setters set the bit and store the value, clearers reset the bit and restore the
 * default, and the has methods test the bit. The static default instance is passed to ncd.o. By
 * number, s(int) hands out that default, a new instance, a builder or a shared parser.
 */
package unnamed;

public final class SettingsMessage2 extends ncd {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;
    private String name = "";
    private String label = "";
    private long elapsedMillis;
    private long offsetMillis;
    private float scale;
    private double ratio;
    private int presenceBits;

    static {
            // The default instance is built and registered during class initialization, before
            // newBuilder or s can use it.
            SettingsMessage2 settingsMessage = new SettingsMessage2();
            DEFAULT_INSTANCE = settingsMessage;
            ncd.o(SettingsMessage2.class, settingsMessage);
    }

    public static SettingsMessage2Builder newBuilder() {
            return (SettingsMessage2Builder)SettingsMessage2.DEFAULT_INSTANCE.j();
    }

    public final boolean hasScale() {
            return (this.presenceBits & 16) != 0;
    }

    public final float getScale() {
            return this.scale;
    }

    public final boolean hasRatio() {
            return (this.presenceBits & 32) != 0;
    }

    public final double getRatio() {
            return this.ratio;
    }

    public final void setElapsedMillis(long value) {
            this.presenceBits = this.presenceBits | 1;
            this.elapsedMillis = value;
    }

    public final void setName(String value) {
            // getClass() throws NullPointerException on null before the presence bit is set, so
            // passing null leaves the message unchanged.
            value.getClass();
            this.presenceBits = this.presenceBits | 2;
            this.name = value;
    }

    public final void setLabel(String value) {
            // Same null check as setName, so bit 4 is only set for a non-null value.
            value.getClass();
            this.presenceBits = this.presenceBits | 4;
            this.label = value;
    }

    public final void clearLabel() {
            // -5 is the complement of 4, so only the label bit is cleared; for example, bits 0b111
            // become 0b011.
            this.presenceBits = this.presenceBits & -5;
            this.label = SettingsMessage2.DEFAULT_INSTANCE.label;
    }

    public final void setOffsetMillis(long value) {
            this.presenceBits = this.presenceBits | 8;
            this.offsetMillis = value;
    }

    public final void clearOffsetMillis() {
            // -9 is the complement of 8, so only the offsetMillis bit is cleared.
            this.presenceBits = this.presenceBits & -9;
            this.offsetMillis = 0;
    }

    public final void setRatio(double value) {
            this.presenceBits = this.presenceBits | 32;
            this.ratio = value;
    }

    public final void clearRatio() {
            // -33 is the complement of 32, so only the ratio bit is cleared.
            this.presenceBits = this.presenceBits & -33;
            this.ratio = 0;
    }

    public final boolean hasElapsedMillis() {
            return (this.presenceBits & 1) != 0;
    }

    public final long getElapsedMillis() {
            return this.elapsedMillis;
    }

    public final String getName() {
            return this.name;
    }

    public final boolean hasLabel() {
            return (this.presenceBits & 4) != 0;
    }

    public final String getLabel() {
            return this.label;
    }

    public final boolean hasOffsetMillis() {
            return (this.presenceBits & 8) != 0;
    }

    public final long getOffsetMillis() {
            return this.offsetMillis;
    }

    @Override
    public final Object s(int i) {
            com.google.protobuf.Parser parser;
            // Dispatch is on i - 1. So i = 1 returns the byte 1, i = 3 the field info, i = 4 a new
            // message, i = 5 a builder, i = 6 the default and i = 7 the parser. i = 2 and any
            // other value reach throw null.
            switch(i - 1) {
                case 0: {
                    return Byte.valueOf((byte) 1);
                }
                case 2: {
                    Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                    return new RawInfo(SettingsMessage2.DEFAULT_INSTANCE, "", objects);
                }
                case 3: {
                    return new SettingsMessage2();
                }
                case 4: {
                    return new SettingsMessage2Builder(SettingsMessage2.DEFAULT_INSTANCE);
                }
                case 5: {
                    return SettingsMessage2.DEFAULT_INSTANCE;
                }
                case 6: {
                    // Double-checked locking: the volatile PARSER is read again inside the lock,
                    // so only one DefaultParser is stored even if threads race here.
                    parser = SettingsMessage2.PARSER;
                    if(parser == null) {
                        synchronized(SettingsMessage2.class) {
                            parser = SettingsMessage2.PARSER;
                            if(parser == null) {
                                parser = new DefaultParser(SettingsMessage2.DEFAULT_INSTANCE);
                                SettingsMessage2.PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: {
                    throw null;
                }
            }
    }
}
