package unnamed;

/** Values a composer hands out in place of slot contents. */
public final class ComposerSentinels {
    /** What {@link UiComposer#rememberedValue()} returns for a slot that holds nothing yet. */
    public static final EmptySentinel EMPTY = new EmptySentinel();

    private ComposerSentinels() {
    }
}
