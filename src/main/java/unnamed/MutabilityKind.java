package unnamed;

/** Whether a collection type is seen as read-only or mutable. */
public enum MutabilityKind {
    READ_ONLY,
    MUTABLE
}
