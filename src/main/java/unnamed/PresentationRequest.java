package unnamed;

/**
 * One request to present content in forced landscape. previousOrientation is the activity's
 * requested orientation before landscape was forced, or null when there is none to restore.
 */
public final class PresentationRequest {
    public final String id;
    public final Integer previousOrientation;

    public PresentationRequest(String id, Integer previousOrientation) {
        this.id = id;
        this.previousOrientation = previousOrientation;
    }
}
