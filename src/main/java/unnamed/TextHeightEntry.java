package unnamed;

/**
 * One input's last measurement: the width it was measured at, the packed size it gave (see
 * {@link TextHeightCache#measureHeight}), and the text and paint it was made from.
 */
public final class TextHeightEntry {
    public final float width;
    public final long height;
    public final CharSequence text;
    public final TextPaintInfo paintInfo;

    public TextHeightEntry(float width, long height, CharSequence text, TextPaintInfo paintInfo) {
        this.width = width;
        this.height = height;
        this.text = text;
        this.paintInfo = paintInfo;
    }
}
