package unnamed;

/** Hears when a request starts and completes, and when the tracking is reset. */
public interface RequestCallback {
    void onRequestStarted(RequestInfo requestInfo);

    void onRequestCompleted(int status, RequestInfo requestInfo, ResultInfo resultInfo);

    void onReset();
}
