package unnamed;

import android.graphics.Bitmap;

/** One extracted frame: its presentation time in milliseconds and its pixels. */
public final class PlaybackResult {
    public final long position;
    public final Bitmap bitmap;

    public PlaybackResult(long position, Bitmap bitmap) {
        this.position = position;
        this.bitmap = bitmap;
    }
}
