package unnamed;

import java.util.concurrent.Executor;

/**
 * Adds only the background executor option to what ConfigProvider declares.
 */
public interface ThreadConfig extends androidx.camera.core.impl.ReadableConfig {

    /**
     * Option for the {@link Executor} used to run tasks in the background.
     */
    androidx.camera.core.impl.Config.Option BACKGROUND_EXECUTOR_OPTION =
            androidx.camera.core.impl.Config.Option.create("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
