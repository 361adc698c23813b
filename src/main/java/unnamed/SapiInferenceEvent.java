package unnamed;

/**
 * An inference event as it is logged: the options the inference ran with, its request and the
 * fields every inference event shares. {@link SapiInferenceEventEncoder} writes them as fields 1 to 3.
 */
public final class SapiInferenceEvent {
    public final Object options;
    public final Object request;
    public final Object commonEvent;

    public SapiInferenceEvent(Object options, Object request, Object commonEvent) {
        this.options = options;
        this.request = request;
        this.commonEvent = commonEvent;
    }
}
