package unnamed;

/**
 * The outcome of one poll round: the new state key to report (null when it did not change),
 * whether an error is to be reported, and the next step.
 */
public final class KeyedRequest {
    public final String key;
    public final boolean error;
    public final NextStep nextStep;

    public KeyedRequest(String key, boolean error, NextStep nextStep) {
        this.key = key;
        this.error = error;
        this.nextStep = nextStep;
    }
}

