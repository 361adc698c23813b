/*
 * Immutable pair of one PrimaryPart and one SecondaryPart; the constructor accepts either as null.
 */
package unnamed;

public final class PairHolder {
    public final PrimaryPart primary;
    public final SecondaryPart secondary;

    public PairHolder(PrimaryPart object, SecondaryPart d) {
        this.primary = object;
        this.secondary = d;
    }
}
