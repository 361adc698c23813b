/*
 * Wraps an ArrayMap of tags. EMPTY is one shared instance built with an empty map, and toString
 * returns a fixed string whatever the tags are.
 */
package unnamed;

import android.util.ArrayMap;

public class TagHolder {
    public static final TagHolder EMPTY = new TagHolder(new ArrayMap());
    public final ArrayMap tags;

    public TagHolder(ArrayMap tags) {
        this.tags = tags;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
