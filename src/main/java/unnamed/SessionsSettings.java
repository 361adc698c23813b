package unnamed;

/** Settings of session reporting: whether it is on and what share of sessions is sampled. */
public final class SessionsSettings {
    public final boolean sessionsEnabled;
    public final double samplingRate;

    public SessionsSettings(boolean sessionsEnabled, double samplingRate) {
        this.sessionsEnabled = sessionsEnabled;
        this.samplingRate = samplingRate;
    }
}
