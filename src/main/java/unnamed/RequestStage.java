package unnamed;

/** A stage requests can be sent to; its service runs them. */
public interface RequestStage {
    StageService getService();
}
