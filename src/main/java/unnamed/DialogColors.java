package unnamed;

/**
 * One mode's palette of an OptionDialog, as ARGB ints. The constructor takes JS's palette keys in
 * order: surface, text, secondary, border, fill, primary, onPrimary, accentText, danger.
 */
public final class DialogColors {
    /** The panel's own colour (JS "surface"). */
    public final int background;
    public final int text;
    public final int secondaryText;
    public final int border;
    /** Row and button fill (JS "fill"). */
    public final int surface;
    /** Focused and preferred rows (JS "primary"). */
    public final int accent;
    public final int onAccent;
    /** Focus stroke and checked text (JS "accentText"). */
    public final int highlight;
    /** Warning rows' text (JS "danger"). */
    public final int warningText;

    public DialogColors(int background, int text, int secondaryText, int border, int surface,
            int accent, int onAccent, int highlight, int warningText) {
        this.background = background;
        this.text = text;
        this.secondaryText = secondaryText;
        this.border = border;
        this.surface = surface;
        this.accent = accent;
        this.onAccent = onAccent;
        this.highlight = highlight;
        this.warningText = warningText;
    }
}
