package unnamed;

/**
 * A formula block whose context menu copies its source: the menu labels, the clip label the
 * clipboard shows and the formula's source.
 */
public final class FormulaBlock {
    public final MenuLabels labels;
    public final String clipLabel;
    public String source;

    public FormulaBlock(MenuLabels labels, String clipLabel) {
        this.labels = labels;
        this.clipLabel = clipLabel;
    }
}
