/*
 * Holds a logging Level, a raw Set of handlers and an EventTarget formatter in final fields set
 * once by the constructor.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LoggerSettings {
    public final Level level;
    public final Set handlers;
    public final EventTarget formatter;

    public LoggerSettings(Level level, Set handlers, EventTarget formatter) {
        this.level = level;
        this.handlers = handlers;
        this.formatter = formatter;
    }
}
