package unnamed;

import java.util.concurrent.Executor;

/**
 * Adds only the background executor option to what ConfigProvider declares.
 */
public interface ThreadConfig extends ConfigProvider {

    /**
     * Option for the {@link Executor} used to run tasks in the background.
     */
    ConfigOption BACKGROUND_EXECUTOR_OPTION =
            new ConfigOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
