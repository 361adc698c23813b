package unnamed;

/** A variance as the type system compares it. */
public enum VarianceKind {
    INV,
    IN,
    OUT
}
