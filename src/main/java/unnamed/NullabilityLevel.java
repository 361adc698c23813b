package unnamed;

/** How strongly a type is known to admit or exclude null. */
public enum NullabilityLevel {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
