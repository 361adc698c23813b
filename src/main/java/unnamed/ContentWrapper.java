package unnamed;

/**
 * Content that composes other content with what it was given; kind picks how. Kind 5 composes a
 * {@link ScreenContent} (second) with its {@link SavedState} (first), kept as it is when nothing
 * changed.
 */
public final class ContentWrapper implements Content {
    public final int kind;
    public final Object first;
    public final Object second;

    public ContentWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(UiComposer composer, int changed) {
        if (kind != 5) {
            throw new IllegalArgumentException("No content of kind " + kind);
        }
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return;
        }
        ((ScreenContent) second).invoke((SavedState) first, composer, 0);
    }
}
