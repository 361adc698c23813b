package unnamed;

/** The periods of a {@link MediaPlayerCompat}, by index or by uid. */
public interface TimelineCompat {
    boolean isEmpty();

    Object getPeriodUid(int periodIndex);

    PeriodCompat getPeriod(Object periodUid, PeriodCompat period);
}
