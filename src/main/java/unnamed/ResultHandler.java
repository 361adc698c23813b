package unnamed;

/** Receives signals about whether the source is active. */
public interface ResultHandler {
    void onSignal(SignalEvent event);
}
