package unnamed;

/** The value type of the "ratelimit_period" metadata key: a rate-limiting period. */
public final class Duration {
}
