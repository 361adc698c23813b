package unnamed;

import androidx.camera.core.Logger;

/**
 * CameraX log calls. Each hands on to CameraX's own Logger, which drops a message below its
 * minimum level or when the tag is not loggable.
 */
public final class CameraLog {
    private CameraLog() {
    }

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Logger.w(tag, message);
    }
}
