/*
 * Collects WebVTT cue settings and turns them into a cue builder, filling in defaults for unset
 * values. toCue and toTextCue run the same steps for two builder types. They resolve position and
 * anchor from the text alignment, map the alignment to a Layout.Alignment and clamp the line. They
 * then derive the size from position and anchor and cap it by width.
 */
package unnamed;

import android.text.Layout;

public final class WebvttCueBuilder {

    public long startUs = 0L;
    public long endUs = 0L;
    public CharSequence text;
    public int textAlignment = 2;
    /**
     * -3.4028235E38F equals -Float.MAX_VALUE and marks line and position as unset; both conversion
     * methods compare against it exactly.
     */
    public float line = -3.4028235E38F;
    public int lineType = 1;
    public int lineAnchor = 0;
    public float position = -3.4028235E38F;
    /**
     * Integer.MIN_VALUE marks positionAnchor as unset, in which case the anchor is derived from
     * textAlignment.
     */
    public int positionAnchor = Integer.MIN_VALUE;
    /**
     * Caps the computed size, so the default of 1.0 leaves any derived size in 0..1 unchanged.
     */
    public float width = 1.0F;
    public int verticalType = Integer.MIN_VALUE;

    public CueBuilder toCue() {
        // Ensure position has a defined value.
        float resolvepPosition = position;
        int resolvedTextAlignment;
        // An unset position defaults by alignment: 4 gives 0.0, 5 gives 1.0, and every other
        // value, including the default 2, gives 0.5.
        if (position == -3.4028235E38F) {
            switch (textAlignment) {
                case 4:
                    resolvepPosition = 0.0f;
                    break;
                case 5:
                    resolvepPosition = 1.0f;
                    break;
                default:
                    resolvepPosition = 0.5f;
            }
        }

        // Resolve positionAnchor.
        if (positionAnchor == Integer.MIN_VALUE) {
            // resolvedTextAlignment receives the position anchor: 1 or 4 give 0, 3 or 5 give 2,
            // and anything else gives 1; an explicit positionAnchor is used as is.
            switch (textAlignment) {
                case 1:
                case 4:
                    resolvedTextAlignment = 0;
                    break;
                case 3:
                case 5:
                    resolvedTextAlignment = 2;
                    break;
                default:
                    resolvedTextAlignment = 1;
            }
        } else {
            resolvedTextAlignment = positionAnchor;
        }

        CueBuilder cue = new CueBuilder();

        Layout.Alignment alignment;
        switch (textAlignment) {
            case 1:
            case 4:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 2:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 3:
            case 5:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                // An alignment outside 1 to 5 is reported and the cue gets a null alignment, but
                // the conversion carries on.
                CommonUtils.reportIndexed(textAlignment, "Unknown textAlignment: ", "WebvttCueParser");
                alignment = null;
        }
        cue.textAlignment = alignment;

        float resolvedLine;
        // With lineType 0, an unset line or one outside 0..1 becomes 1.0, so 1.5 turns into 1.0;
        // any other lineType keeps line as it is, sentinel included.
        if (line != -3.4028235E38F
                && lineType == 0
                && (line < 0.0f || line > 1.0f)) {
            // Line value is defined as a percentage but out of range.
            resolvedLine = 1.0f;
        } else if (line == -3.4028235E38F && lineType == 0) {
            // Line value is unspecified.
            resolvedLine = 1.0f;
        } else {
            resolvedLine = line;
        }
        cue.line = resolvedLine;
        cue.lineType = lineType;
        cue.lineAnchor = lineAnchor;

        cue.position = resolvepPosition;
        cue.positionAnchor = resolvedTextAlignment;

        float size = width;
        // Size is the room the anchor leaves: anchor 0 at position 0.3 gives 0.7, anchor 1 gives
        // twice the distance to the nearer edge (0.3 gives 0.6, 0.8 gives 0.4), and anchor 2 gives
        // the position itself.
        switch (resolvedTextAlignment) {
            case 0:
                size = 1 - resolvepPosition;
                break;
            case 1:
                size = resolvepPosition <= 0.5f ? (resolvepPosition * 2) : ((1 - resolvepPosition) * 2);
                break;
            case 2:
                size = resolvepPosition;
                break;
            default:
                // Only an explicit positionAnchor outside 0 to 2 reaches this branch, since
                // derived anchors are always 0, 1 or 2.
                Errors.illegalState(String.valueOf(resolvedTextAlignment));
                return null;
        }
        // With width 0.5 and a derived size of 0.7, the cue gets 0.5.
        cue.size = Math.min(size, width);

        cue.verticalType = verticalType;
        // A null text leaves the text and bitmap that the new builder started with.
        if (text != null) {
            cue.text = text;
            cue.bitmap = null;
        }
        return cue;
    }

    /**
     * Applies toCue's resolution steps to a SubtitleCueBuilder; locals shadow position,
     * positionAnchor and line, so the fields are read but never changed.
     */
    public SubtitleCueBuilder toTextCue() {
        // Ensure position has a defined value.
        float position = this.position;
        if (position == -3.4028235E38F) {
            switch (textAlignment) {
                case 4:
                    position = 0.0f;
                    break;
                case 5:
                    position = 1.0f;
                    break;
                default:
                    position = 0.5f;
            }
        }

        // Resolve positionAnchor.
        int positionAnchor = this.positionAnchor;
        if (positionAnchor == Integer.MIN_VALUE) {
            switch (textAlignment) {
                case 1:
                case 4:
                    positionAnchor = 0;
                    break;
                case 3:
                case 5:
                    positionAnchor = 2;
                    break;
                default:
                    positionAnchor = 1;
            }
        }

        SubtitleCueBuilder cue = new SubtitleCueBuilder();
        Layout.Alignment alignment;
        switch (textAlignment) {
            case 1:
            case 4:
                alignment = Layout.Alignment.ALIGN_NORMAL;
                break;
            case 2:
                alignment = Layout.Alignment.ALIGN_CENTER;
                break;
            case 3:
            case 5:
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                int length = String.valueOf(textAlignment).length();
                CommonUtils.reportIndexed(textAlignment, "Unknown textAlignment: ", "WebvttCueParser");
                alignment = null;
        }
        cue.textAlignment = alignment;

        float line;
        if (this.line != -3.4028235E38F
                && lineType == 0
                && (this.line < 0 || this.line > 1)) {
            // Line value is defined as a percentage but out of range.
            line = 1f;
        } else if (this.line == -3.4028235E38F && lineType == 0) {
            // Line value is unspecified.
            line = 1f;
        } else {
            line = this.line;
        }
        cue.line = line;
        cue.lineType = lineType;
        cue.lineAnchor = lineAnchor;

        cue.position = position;
        cue.positionAnchor = positionAnchor;

        float size = width;
        // Switches on the resolved local anchor, so an unset anchor always lands in case 0, 1 or
        // 2.
        switch (positionAnchor) {
            case 0:
                size = 1 - position;
                break;
            case 1:
                size = position <= 0.5f ? (position * 2) : ((1 - position) * 2);
                break;
            case 2:
                size = position;
                break;
            default:
                Errors.illegalState(String.valueOf(positionAnchor));
                return null;
        }
        cue.size = Math.min(size, width);

        cue.verticalType = verticalType;
        if (text != null) {
            cue.text = text;
            cue.bitmap = null;
        }
        return cue;
    }
}
