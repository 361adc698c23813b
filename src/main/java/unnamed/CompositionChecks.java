/*
 * Returns a non-null composition unchanged; a null one logs a warning and throws a
 * CompositionException.
 */
package unnamed;

public abstract class CompositionChecks {

    public static final Composition checkComposition(Composition x) {
        Composition composition = x;
        if (x == null) {
            composition = null;
        }
        if (composition != null) {
            return composition;
        }
        Diagnostics.warn("Inconsistent composition");
        throw new CompositionException(12);
    }
}
