package unnamed;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * The parts of a subtitle cue while it is put together. Unset float values are -Float.MAX_VALUE
 * and unset int values Integer.MIN_VALUE, as media3's Cue uses; a cue shows either text or a
 * bitmap.
 */
public class CueBuilder {
    public CharSequence text;
    public Bitmap bitmap;
    public Layout.Alignment textAlignment;
    public float line = -Float.MAX_VALUE;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -Float.MAX_VALUE;
    public int positionAnchor = Integer.MIN_VALUE;
    public float size = -Float.MAX_VALUE;
    public int verticalType = Integer.MIN_VALUE;
}
