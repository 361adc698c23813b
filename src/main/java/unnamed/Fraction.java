/*
 * Keeps numerator and denominator exactly as given, unreduced and unchecked.
 */
package unnamed;

/** A ratio of two longs. */
public final class Fraction {
    public final long numerator;
    public final long denominator;

    public Fraction(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    /** Example: 3/4 gives 0.75. */
    public double doubleValue() {
        // The cast makes this floating-point division, so 1/3 gives about 0.333 and a zero
        // denominator gives infinity or NaN instead of throwing.
        return (double) numerator / denominator;
    }
}
