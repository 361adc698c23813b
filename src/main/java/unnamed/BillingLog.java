package unnamed;

import dev.hyo.openiap.OpenIapLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The billing code's log. While enabled, each line is handed on to openiap's OpenIapLog at its
 * level under the given tag; the throwable travels with error lines.
 */
public final class BillingLog {
    public static final AtomicBoolean enabled = new AtomicBoolean(OpenIapLog.INSTANCE.isEnabled());

    private BillingLog() {
    }

    public static void log(OpenIapLog.Level level, String message, Throwable error, String tag) {
        if (!enabled.get()) {
            return;
        }
        switch (level) {
            case Debug:
                OpenIapLog.INSTANCE.debug(message, tag);
                break;
            case Info:
                OpenIapLog.INSTANCE.info(message, tag);
                break;
            case Warn:
                OpenIapLog.INSTANCE.warn(message, tag);
                break;
            default:
                OpenIapLog.INSTANCE.error(message, error, tag);
                break;
        }
    }
}
