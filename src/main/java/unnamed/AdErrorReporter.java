package unnamed;

/** Reports an error the ads code recovered from, with the place it was caught, to the ads log. */
public final class AdErrorReporter {
    public void report(String where, Throwable error) {
        AdLog.error("Error caught in " + where, error);
    }
}
