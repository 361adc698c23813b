package unnamed;

/** The coordinates of a node in the lookahead pass: they follow the lookahead placeable's position. */
public final class LookaheadDelegate extends DelegateBase {
    public final LookaheadPlaceable placeable;

    public LookaheadDelegate(LookaheadPlaceable placeable) {
        this.placeable = placeable;
    }
}
