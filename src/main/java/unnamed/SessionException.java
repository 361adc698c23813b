package unnamed;

/** A DRM session operation that failed: opening a session or verifying its key data. */
public final class SessionException extends Exception {
}
