package unnamed;

/** The variance a type parameter is declared with. */
public enum VarianceInfo {
    INVARIANT,
    IN_VARIANCE,
    OUT_VARIANCE
}
