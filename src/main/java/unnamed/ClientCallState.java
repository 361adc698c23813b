package unnamed;

import java.util.concurrent.Executor;

/**
 * One client call: its method and options, the executor its listener runs on, the caller's
 * context, its stream and listener. closed is set once the listener heard the close; later messages
 * are dropped.
 */
public final class ClientCallState {
    public final MethodInfo method;
    public final CallSettings callOptions;
    public final Executor callExecutor;
    public final Object context;
    public final CallStream stream;
    public final CallListener listener;
    public volatile boolean closed;

    public ClientCallState(MethodInfo method, CallSettings callOptions, Executor callExecutor, Object context,
            CallStream stream, CallListener listener) {
        this.method = method;
        this.callOptions = callOptions;
        this.callExecutor = callExecutor;
        this.context = context;
        this.stream = stream;
        this.listener = listener;
    }
}
