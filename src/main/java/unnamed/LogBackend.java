package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

/** Formats log records and hands them to a sink as Android log lines. */
public final class LogBackend {
    /** Metadata left out of the text: the logger name already becomes the tag. */
    public static final Set defaultKeys = Collections.singleton(LogMetadataKeys.loggerName);
    /** Writes to the Android log. */
    public static final pqg defaultSink = Log::println;

    private LogBackend() {
    }

    /**
     * Publishes record under tag when its level is at least minLevel: the message, then each
     * metadata value whose key is not in ignoredKeys as " [name=value]", then the error's stack
     * trace on the next lines.
     */
    public static void publish(h7l record, String tag, Level minLevel, Set ignoredKeys, pqg sink) {
        if (record.level.intValue() < minLevel.intValue()) {
            return;
        }
        StringBuilder text = new StringBuilder(String.valueOf(record.message));
        for (Map.Entry<MetadataKey, Object> entry : record.getMetadata().values.entrySet()) {
            if (!ignoredKeys.contains(entry.getKey())) {
                text.append(" [").append(entry.getKey().name).append('=').append(entry.getValue()).append(']');
            }
        }
        if (record.thrown != null) {
            text.append('\n').append(Log.getStackTraceString(record.thrown));
        }
        sink.println(priorityOf(record.level), tag, text.toString());
    }

    /** SEVERE is an error, WARNING a warning, INFO info, CONFIG and FINE debug, finer verbose. */
    public static int priorityOf(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        }
        if (value >= Level.WARNING.intValue()) {
            return Log.WARN;
        }
        if (value >= Level.INFO.intValue()) {
            return Log.INFO;
        }
        if (value >= Level.FINE.intValue()) {
            return Log.DEBUG;
        }
        return Log.VERBOSE;
    }
}
