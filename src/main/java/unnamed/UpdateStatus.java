package unnamed;

/**
 * Where the app's self-update stands: the states UpdateManager publishes through UpdateState.
 */
public enum UpdateStatus {
    /** Nothing checked yet, or a check was abandoned without a result. */
    IDLE,
    /** A check of the update feed is running. */
    CHECKING,
    /** A newer version was announced, but its package is not downloaded yet. */
    AVAILABLE,
    /** The package of a newer version is being downloaded. */
    DOWNLOADING,
    /** The downloaded package is being checked against the signed manifest. */
    VERIFYING,
    /** A downloaded and checked package waits to be installed. */
    READY,
    /** The package is being handed to the installer. */
    INSTALLING,
    /** The installed version is the newest one. */
    CURRENT,
    /** The last check, download or install failed. */
    ERROR
}
