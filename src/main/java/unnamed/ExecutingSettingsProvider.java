package unnamed;

import java.util.concurrent.Executor;

/** Provides an ads session's settings through a provider, for work that runs on the given executor. */
public final class ExecutingSettingsProvider {
    public final SettingsProvider provider;
    public final Executor executor;

    public ExecutingSettingsProvider(SettingsProvider provider, Executor executor) {
        this.provider = provider;
        this.executor = executor;
    }
}
