package unnamed;

/** The periods a player plays, looked up by index or by uid. */
public interface Timeline {
    boolean isEmpty();

    Object getPeriodUid(int periodIndex);

    /** Fills period with the period of the given uid and returns it. */
    Period getPeriod(Object periodUid, Period period);
}
