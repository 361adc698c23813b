package unnamed;

/** An app measured by the engine: its id and how its events are uploaded (see UploadModes). */
public final class AppInfo {
    public final String appId;
    public final int uploadSetting;

    public AppInfo(String appId, int uploadSetting) {
        this.appId = appId;
        this.uploadSetting = uploadSetting;
    }
}
