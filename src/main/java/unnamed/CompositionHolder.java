package unnamed;

/** Holds the composition whose table is searched. */
public final class CompositionHolder {
    public final CompositionData composition;

    public CompositionHolder(CompositionData composition) {
        this.composition = composition;
    }
}
