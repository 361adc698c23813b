package unnamed;

import java.util.logging.Level;

/** One log record: its level, message, optional error, metadata and the site that logged it. */
public final class h7l {
    public final Level level;
    public final String message;
    public final Throwable thrown;
    public final LogMetadata metadata;
    /** Where the record was logged; null until the log site has been resolved. */
    public i9l logSite;

    public h7l(Level level, String message, Throwable thrown, LogMetadata metadata) {
        this.level = level;
        this.message = message;
        this.thrown = thrown;
        this.metadata = metadata;
    }

    public LogMetadata getMetadata() {
        return metadata;
    }
}
