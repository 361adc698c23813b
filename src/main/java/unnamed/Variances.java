/*
 * Maps a declared variance to the kind the type system compares; IN_VARIANCE and OUT_VARIANCE
 * carry over, and INVARIANT reaches INV through the default branch.
 */
package unnamed;

/** Converts declared variances. */
public final class Variances {
    private Variances() {
    }

    public static VarianceKind toKind(VarianceInfo variance) {
        switch (variance) {
            case IN_VARIANCE:
                return VarianceKind.IN;
            case OUT_VARIANCE:
                return VarianceKind.OUT;
            default:
                return VarianceKind.INV;
        }
    }
}
