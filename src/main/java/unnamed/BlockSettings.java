package unnamed;

/** The settings of a Markdown block that bear on its context menu. */
public final class BlockSettings {
    public final MenuLabels labels;

    public BlockSettings(MenuLabels labels) {
        this.labels = labels;
    }
}
