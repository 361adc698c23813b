package unnamed;

/**
 * A Markdown block whose context menu copies it: its settings (menu labels), the clip label the
 * clipboard shows, and the block as plain text and as Markdown.
 */
public final class CopyableBlock {
    public final BlockSettings settings;
    public final String clipLabel;
    public String plainText;
    public String markdown;

    public CopyableBlock(BlockSettings settings, String clipLabel) {
        this.settings = settings;
        this.clipLabel = clipLabel;
    }
}
