package unnamed;

import android.graphics.Typeface;
import android.os.Build;

/**
 * The look and geometry shared by every poster card of one category rail. Lengths are in dp and
 * colors in ARGB, as the rail's props set them; revision goes up with every change, so a card can
 * tell whether it still shows the current style.
 */
public final class PreviewStyle {
    /*
     * The badge's icon glyphs (saved, grouped, archive, muted, and the error state that replaces
     * muted). Their icon-font code points are given nowhere, so each is a plain placeholder shape
     * that any font draws: square, circle, triangle, diamond and cross.
     */
    public static final String ICON_FIRST = "\u25A0";
    public static final String ICON_SECOND = "\u25CF";
    public static final String ICON_THIRD = "\u25B2";
    public static final String ICON_FOURTH = "\u25C6";
    public static final String ICON_ACTIVE = "\u2716";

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
    /** The badge icon font, loaded once by the first badge that draws icons and shared from then on. */
    public Typeface iconTypeface;

    /** A dp length in whole pixels, rounded to the nearest pixel. */
    public static int toPx(float dp) {
        return Math.round(DensityUtils.dpToPx(dp));
    }

    /** The card width in pixels; never less than one pixel. */
    public final int itemWidthPx() {
        return Math.max(1, toPx(this.itemWidth));
    }

    /** The card's poster height in pixels; never less than one pixel. */
    public final int imageHeightPx() {
        return Math.max(1, toPx(this.imageHeight));
    }

    /** The default typeface at the given weight; before API 28, weights from 600 up fall back to bold. */
    public static Typeface typefaceForWeight(int weight) {
        if (Build.VERSION.SDK_INT >= 28) {
            return WeightedTypeface.forWeight(weight);
        }
        return weight >= 600 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
    }
}
