package unnamed;

/** How a cast target is reached; value is the name JavaScript sees. */
public enum DeviceProtocol {
    CHROMECAST("chromecast"),
    DLNA("dlna");

    public final String value;

    DeviceProtocol(String value) {
        this.value = value;
    }
}
