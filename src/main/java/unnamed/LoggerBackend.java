package unnamed;

import java.util.logging.Level;

/** Where a logger's records go: it says which levels it takes and publishes each record. */
public abstract class LoggerBackend {
    /** The name of the logger this backend serves, or null when it serves no named logger. */
    public final Object target;

    public LoggerBackend(String loggerName) {
        this.target = loggerName;
    }

    public abstract boolean isLoggable(Level level);

    public abstract void log(h7l record);
}
