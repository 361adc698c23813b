package unnamed;

/** What a layout measured in the lookahead pass reads of its surroundings. */
public interface LookaheadScope {
    float getDensity();

    /** The font scale, which sizes in sp are multiplied by. */
    float getIntrinsicSize();

    LayoutDirection getLayoutDirection();

    boolean isLookingAhead();
}
