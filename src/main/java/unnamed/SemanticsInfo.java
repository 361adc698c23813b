package unnamed;

/** A node of the semantics tree, with its configuration. */
public final class SemanticsInfo {
    public final SemanticsConfig config;

    public SemanticsInfo(SemanticsConfig config) {
        this.config = config;
    }
}
