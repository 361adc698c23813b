package unnamed;

/** Scalar arithmetic on fractions. */
public final class Scalars {
    private Scalars() {
    }

    /** Example: 6 scaled by 3/4 gives 4.5. */
    public static double scaleBy(long value, Fraction fraction) {
        return value * fraction.doubleValue();
    }
}
