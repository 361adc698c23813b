package unnamed;

/** The camera a recording is made with: getMode() gives its camera id. */
public interface DeviceSettings {
    String getMode();
}
