package unnamed;

/** Uids shared by timelines. */
public final class TimelineUids {
    /** Uid of the only period of a timeline that stands in while the real one is unknown. */
    public static final Object SINGLE_PERIOD = new Object();

    private TimelineUids() {
    }
}
