/*
 * Holds a label, empty by default, and a rate, 1.0 by default, exposed through getters. At class
 * load one default instance is created and registered with ProtoMessageBase. dynamicMethod answers
 * the base class's numbered requests from that default instance and from the memoized
 * initialization byte.
 */
package unnamed;

public final class PlaybackConfigMessage extends ProtoMessageBase {
    private static final PlaybackConfigMessage DEFAULT_INSTANCE;
    private int bitField;

    /**
     * 2 means not yet known; dynamicMethod's fallback branch overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private String label_ = "";
    private float rate_ = 1.0f;

    static {
        PlaybackConfigMessage defaultInstance = new PlaybackConfigMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefault(PlaybackConfigMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageBase message) {
        // Requests are numbered from 1. Request 1 returns the memoized byte, 3 builds message info
        // from the default, 4 makes a new instance, 5 returns a reference to the default, and 6
        // returns the default itself. Request 2 and every other number store 1 if a message was
        // passed and 0 if none was, then return null.
        int index = method - 1;
        if (index == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (index == 2) {
            Object[] objects = {"", "", ""};
            PlaybackConfigMessage playbackConfigMessage = DEFAULT_INSTANCE;
            return new MessageInfoBuilder(playbackConfigMessage, "", objects);
        }
        if (index != 3) {
            if (index == 4) {
                return new DefaultInstanceRef(DEFAULT_INSTANCE);
            }
            if (index != 5) {
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new PlaybackConfigMessage();
    }

    public final float getRate() {
        return this.rate_;
    }

    public final String getLabel() {
        return this.label_;
    }
}
