package unnamed;

import android.content.Context;

/** A signal task of the given kind that reads the app's Context on the shared executor. */
public final class ContextTask implements Task {
    public final SharedExecutor executor;
    public final Context context;
    public final int kind;

    public ContextTask(SharedExecutor executor, Context context, int kind) {
        this.executor = executor;
        this.context = context;
        this.kind = kind;
    }

    /** The same task, with its arguments in the order some factories pass them. */
    public ContextTask(Context context, SharedExecutor executor, int kind) {
        this(executor, context, kind);
    }
}
