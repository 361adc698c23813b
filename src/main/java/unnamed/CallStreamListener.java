package unnamed;

/** What a remote call's stream reports to its call: messages, the close, readiness and headers. */
public interface CallStreamListener {
    void executeCall(Asn1Accumulator producer);

    void dispatchEvent(CallStatus status, ProgressState progress, CallHeaders headers);

    void onReady();

    void headersRead(CallHeaders headers);

    /** The stream has sent everything it had. */
    void onComplete();
}
