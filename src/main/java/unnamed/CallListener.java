package unnamed;

/** Hears a remote call: headers, each message, readiness for more, and its close. */
public interface CallListener {
    void onHeaders(CallHeaders headers);

    void onMessage(Object message);

    void onReady();

    void onClose(CallStatus status, CallHeaders trailers);
}
