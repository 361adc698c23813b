package unnamed;

/** Gives the fractions, from 0 to 1, at which a piece of a layout starts and ends. */
public interface FractionProvider {
    float getStartFraction();

    float getEndFraction();
}
