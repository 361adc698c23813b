package unnamed;

/**
 * Processes captures; callbackHolder holds the request its capture callbacks report on.
 */
public final class CaptureProcessor {
    public final Object callbackHolder;

    public CaptureProcessor(Object callbackHolder) {
        this.callbackHolder = callbackHolder;
    }
}
