package unnamed;

/** Double arithmetic on fractions. */
public final class Doubles {
    private Doubles() {
    }

    /** Example: 4.5 plus 1/2 gives 5.0. */
    public static Double addTo(double value, Fraction fraction) {
        return value + fraction.doubleValue();
    }
}
