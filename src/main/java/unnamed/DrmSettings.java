package unnamed;

/** The DRM settings a session is opened with, handed to {@link SessionHandler#open}. */
public final class DrmSettings {
}
