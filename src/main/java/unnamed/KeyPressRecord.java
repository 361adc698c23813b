package unnamed;

/**
 * The DOWN of a TV vertical key press: its down time, which ties the UP to it, and the id of the
 * view that had focus then (null when that view had none).
 */
public final class KeyPressRecord {
    public final long downTime;
    public final Integer originTag;

    public KeyPressRecord(long downTime, Integer originTag) {
        this.downTime = downTime;
        this.originTag = originTag;
    }
}
