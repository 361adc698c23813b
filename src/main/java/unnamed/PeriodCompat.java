package unnamed;

/** A period of a {@link TimelineCompat}, filled in by getPeriod. */
public final class PeriodCompat {
}
