package unnamed;

/**
 * One request to present content in forced landscape. previousOrientation is the activity's
 * requested orientation before landscape was forced, or null when there is none to restore.
 * windowFlags are the activity window's flags saved at the same moment, or null when not saved.
 */
public final class PresentationRequest {
    public final String id;
    public final Integer previousOrientation;
    public final Integer windowFlags;

    public PresentationRequest(String id, Integer previousOrientation) {
        this(id, previousOrientation, null);
    }

    public PresentationRequest(String id, Integer previousOrientation, Integer windowFlags) {
        this.id = id;
        this.previousOrientation = previousOrientation;
        this.windowFlags = windowFlags;
    }
}
