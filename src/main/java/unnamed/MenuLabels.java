package unnamed;

/** The labels of a block's context-menu items: copying as text and copying as a document (Markdown). */
public final class MenuLabels {
    public String copyLabel;
    public String documentLabel;

    public MenuLabels(String copyLabel, String documentLabel) {
        this.copyLabel = copyLabel;
        this.documentLabel = documentLabel;
    }
}
