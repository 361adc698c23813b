package unnamed;

import java.util.function.Supplier;

/**
 * Where built events go and the clocks they are stamped with: idSource reads wall-clock time and
 * userSource uptime, both in milliseconds.
 */
public final class SinkConfig {
    public final EventScheduler executorHolder;
    public final Supplier<Long> idSource;
    public final Supplier<Long> userSource;

    public SinkConfig(EventScheduler executorHolder, Supplier<Long> idSource, Supplier<Long> userSource) {
        this.executorHolder = executorHolder;
        this.idSource = idSource;
        this.userSource = userSource;
    }
}
