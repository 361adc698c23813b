package unnamed;

/** The splash pill in pixels, ready to draw: text, colours, sizes and the distance from the bottom. */
public final class LabelInfo {
    public final String text;
    public final int color;
    public final int backgroundColor;
    public final float textSize;
    public final int fontWeight;
    public final float verticalPadding;
    public final float horizontalPadding;
    /** Diameter of the spinner drawn before the text. */
    public final float iconSize;
    /** Space between the spinner and the text. */
    public final float iconGap;
    public final float minWidth;
    public final float bottomMargin;

    public LabelInfo(String text, int color, int backgroundColor, float textSize, int fontWeight, float verticalPadding, float horizontalPadding, float iconSize, float iconGap, float minWidth, float bottomMargin) {
        this.text = text;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.textSize = textSize;
        this.fontWeight = fontWeight;
        this.verticalPadding = verticalPadding;
        this.horizontalPadding = horizontalPadding;
        this.iconSize = iconSize;
        this.iconGap = iconGap;
        this.minWidth = minWidth;
        this.bottomMargin = bottomMargin;
    }
}
