package unnamed;

/** What a nullability annotation says about a type. */
public enum Nullability {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
