package unnamed;

import android.util.Size;

/** Frame sizes that recording falls back to. */
public final class SizeConstants {
    /** 720p, 1280 by 720. */
    public static final Size DEFAULT = new Size(1280, 720);

    private SizeConstants() {
    }
}
