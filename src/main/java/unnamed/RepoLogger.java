package unnamed;

import android.util.Log;

/** The log of one database component: b is the LogSink, c the component's tag, prefix goes before each line. */
public final class RepoLogger {
    public final Object b;
    public final Object c;
    public final String prefix;

    public RepoLogger(LogSink sink, String component, String prefix) {
        this.b = sink;
        this.c = component;
        this.prefix = prefix;
    }

    /** Whether debug lines are written. */
    public boolean F() {
        return ((LogSink) this.b).level <= 0;
    }

    /** A debug line, with the error's stack trace when given. */
    public void i(String message, Throwable error) {
        if (F()) {
            ((LogSink) this.b).o(0, (String) this.c, withTrace(H(message), error));
        }
    }

    /** An error line, with the error's stack trace when given. */
    public void r(String message, Throwable error) {
        ((LogSink) this.b).o(3, (String) this.c, withTrace(H(message), error));
    }

    /** The message with this log's prefix before it. */
    public String H(String message) {
        return this.prefix == null ? message : this.prefix + " - " + message;
    }

    private static String withTrace(String message, Throwable error) {
        return error == null ? message : message + "\n" + Log.getStackTraceString(error);
    }
}
