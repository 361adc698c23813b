package unnamed;

import kotlin.jvm.internal.Reflection;

/** Metadata keys that log backends read themselves. */
public final class LogMetadataKeys {
    private LogMetadataKeys() {
    }

    /** The name of the logger a record is published under, when it differs from the backend's. */
    public static final MetadataKey loggerName = new MetadataKey(Reflection.getOrCreateKotlinClass(String.class), "logger_name");
}
