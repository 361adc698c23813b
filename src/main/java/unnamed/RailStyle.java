package unnamed;

/**
 * Sizes, colours and switches of a card rail. Lengths are in pixels; the view manager writes them
 * and the rail and its cards read them on every measure and layout pass.
 */
public final class RailStyle {
    // Rail geometry
    public float paddingStart;
    public float paddingTop;
    public float width;
    public float height;
    public float cardSpacing;
    public float focusScale;
    public float artworkInset;
    public boolean artworkDisabled;

    // Details column beside the focused card
    public float detailsInsetStart;
    public float detailsInsetTop;
    public float detailsWidth;
    public float detailsGap;
    public float avatarSize;
    public float thumbnailWidth;
    public float thumbnailHeight;
    public boolean worksMode;

    // Text
    public float titleTextSize;
    public float subtitleTextSize;
    public float metaSize;
    public float descriptionTextSize;
    public float countTextSize;
    public float tagPadding;
    public float tagCornerRadius;
    public String fontFamily;
    public float smallTitleSize;
    public float smallReasonSize;
    public float chipHeight;

    // Colours
    public int pageColor;
    public int mutedColor;
    public int textColor;
    public int descriptionColor;
    public int tagTextColor;
    public int placeholderColor;
    public int accentColor;
    public int countTextColor;
    public int chipColor;
    public int countBackgroundColor;
    public int materialColor;
    public int focusedBorderColor;
    public int restingBorderColor;
    public int badgeColor;
    public int badgeTextColor;
    public float cardBorderWidth;

    // The artwork frame behind the focused card
    public float frameRadius;
    public float frameBorderWidth;

    // Cards in the row
    public float imagePadding;
    public float badgeTextSize;
    public String badgeText = "";
    public float captionGap;
    public float heightOffset;
    public boolean preferRgb565;
    public float size;
    public float cornerRadius;
    public float borderWidth;
    /** Round cards: the image's corner radius is half the card size instead of cornerRadius. */
    public boolean circular;

    /**
     * The layout unit of the details column: the title size over its default of 17, so the
     * defaults lay out at 1 and a title set to 17 dp in pixels gives the display density.
     */
    public final float scale() {
        return this.titleTextSize / 17.0f;
    }

    /**
     * A tag pill is chipHeight high when one is set, else its text size plus its padding;
     * tagCornerRadius 10 rounds 10 + 10 fully.
     */
    public final float tagHeight() {
        return this.chipHeight > 0.0f ? this.chipHeight : this.metaSize + this.tagPadding;
    }
}
