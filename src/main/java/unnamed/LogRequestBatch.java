package unnamed;

import java.util.List;

/** The log requests of one upload, written under "logRequest" by {@link LogRequestEncoder}. */
public final class LogRequestBatch extends LogRequestWrapper {
    public final List logRequests;

    public LogRequestBatch(List logRequests) {
        this.logRequests = logRequests;
    }
}
