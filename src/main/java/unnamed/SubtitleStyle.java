package unnamed;

import java.util.Objects;

/**
 * How a player draws subtitles, as JS sets it: font size and bottom margin in units of a 216-line
 * frame, the text colour as 0xRRGGBB, bold, and the opacity (0..255) of a black box behind the
 * text. Two styles are equal when every field is.
 */
public final class SubtitleStyle {
    public final double fontSize;
    public final int textColor;
    public final boolean bold;
    public final int backgroundOpacity;
    public final double bottomMargin;

    public SubtitleStyle(double fontSize, int textColor, boolean bold, int backgroundOpacity, double bottomMargin) {
        this.fontSize = fontSize;
        this.textColor = textColor;
        this.bold = bold;
        this.backgroundOpacity = backgroundOpacity;
        this.bottomMargin = bottomMargin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubtitleStyle)) {
            return false;
        }
        SubtitleStyle that = (SubtitleStyle) other;
        return Double.compare(this.fontSize, that.fontSize) == 0 && this.textColor == that.textColor
                && this.bold == that.bold && this.backgroundOpacity == that.backgroundOpacity
                && Double.compare(this.bottomMargin, that.bottomMargin) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.fontSize, this.textColor, this.bold, this.backgroundOpacity, this.bottomMargin);
    }

    @Override
    public String toString() {
        return "SubtitleStyle(fontSize=" + this.fontSize + ", textColor=" + this.textColor + ", bold=" + this.bold
                + ", backgroundOpacity=" + this.backgroundOpacity + ", bottomMargin=" + this.bottomMargin + ")";
    }
}
