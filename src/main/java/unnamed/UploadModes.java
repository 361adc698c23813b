package unnamed;

/** How an app's events are uploaded: 0 unset, 1 by the server, 2 by the client itself. */
public final class UploadModes {
    private UploadModes() {
    }

    /** The mode of an app's upload setting; values out of range count as unset. */
    public static int modeOf(int uploadSetting) {
        return uploadSetting == 1 || uploadSetting == 2 ? uploadSetting : 0;
    }
}
