package unnamed;

/** The engine that hosts the services' work now. */
public final class ThreadEngineHost {
    public static final ThreadEngine current = DispatcherHolder.engine;

    private ThreadEngineHost() {
    }
}
