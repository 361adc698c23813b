package unnamed;

/**
 * The look and geometry shared by every poster card of one category rail. Lengths are in dp and
 * colors in ARGB, as the rail's props set them; revision goes up with every change, so a card can
 * tell whether it still shows the current style.
 */
public final class PreviewStyle {
    public float itemWidth;
    public float itemHeight;
    public float imageHeight;
    public float itemGap;
    public float leadingInset;
    public float verticalInset;
    public float snapOffset;
    public float frameBorderWidth;
    public float cornerRadius;
    public boolean showCaption;
    public float captionFontSize = 12.0f;
    public float captionMarginTop;
    public float captionFocusShift;
    public boolean liveMode;
    public boolean lowMemoryImages;
    public int captionColor;
    public int altTextColor;
    public float altFontSize = 14.0f;
    public float altPadding;
    public int dangerColor;
    public int accentColor;
    public int iconColor;
    public int clusterColor;
    public float iconSize;
    public float iconMargin;
    public float edgeMargin;
    public float clusterGap;
    public float edgePadding;
    public String badgeLabel = "";
    public float badgeFontSize = 10.0f;
    public float badgePaddingH;
    public float badgePaddingV;
    public int restingBorderColor;
    public int placeholderColor;
    public int focusedBorderColor = -1;
    public int trackColor;
    public float barHeight;
    public float barBorder;
    public int revision;

    /** A dp length in whole pixels, rounded to the nearest pixel. */
    public static int toPx(float dp) {
        return Math.round(DensityUtils.dpToPx(dp));
    }

    /** The card width in pixels; never less than one pixel. */
    public final int itemWidthPx() {
        return Math.max(1, toPx(this.itemWidth));
    }
}
