package unnamed;

import java.util.concurrent.Executor;

/** Where task continuations that touch the UI run: runner posts work to the main thread. */
public final class Tasks {
    public static final Tasks INSTANCE = new Tasks();

    public final Executor runner = MainThreadExecutor.INSTANCE;

    private Tasks() {
    }
}
