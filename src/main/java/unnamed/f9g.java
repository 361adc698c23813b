package unnamed;

/** Hears the navigation return codes that a connected Custom Tabs session reports. */
public interface f9g {
    void onReturnCode(int returnCode);
}
