package unnamed;

/**
 * What JS learns of the journal at start: whether one is stored ("present" or "absent") and the id
 * of the process that answers, which changes when the app process restarts.
 */
public final class BootState {
    public final String presence;
    public final String processId;

    public BootState(String presence, String processId) {
        this.presence = presence;
        this.processId = processId;
    }
}
