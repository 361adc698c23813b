package unnamed;

/**
 * The nullability a qualifier gives a type. The order matters: where two sources of the same
 * strength disagree, the later constant wins.
 */
public enum NullabilityKind {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
