package unnamed;

/**
 * Told about the stages of a lifecycle: started and stopped as running begins and ends, ready,
 * completed, and errors.
 */
public interface LifecycleListener {
    void onStarted();

    void onStopped();

    void onReady();

    void onError(Error error);

    void onCompleted();
}
