package unnamed;

/**
 * The structure of what is played: windows (items as shown to the user), each made of one or more
 * periods. Uids identify periods across timeline changes; indices only within one timeline.
 */
public abstract class PlaybackTimeline {
    public abstract int windowCount();

    public abstract int periodCount();

    /** The index of the period with this uid, or -1 if this timeline has none. */
    public abstract int indexOfPeriod(Object uid);

    public abstract Object uidOfPeriod(int index);

    /** Fills window with the window at index and returns it. */
    public abstract WindowInfo getWindow(int index, WindowInfo window, long positionOffset);

    /** Fills period with the period at index and returns it; setIds also sets its id and uid. */
    public abstract PeriodInfo getPeriod(int index, PeriodInfo period, boolean setIds);
}
