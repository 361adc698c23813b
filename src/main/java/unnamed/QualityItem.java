package unnamed;

import android.util.Size;

/** One video profile: its codec's mime type (id), its frame size and its bitrate in bits a second. */
public final class QualityItem {
    public final String id;
    public final int width;
    public final int height;
    public final int bitrate;

    public QualityItem(String id, int width, int height, int bitrate) {
        this.id = id;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
    }

    public Size getSize() {
        return new Size(this.width, this.height);
    }
}
