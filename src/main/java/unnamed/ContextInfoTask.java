package unnamed;

import android.content.Context;

/** A signal task that reads facts about the app's Context on the shared executor. */
public final class ContextInfoTask implements Task {
    public final Context context;
    public final SharedExecutor executor;

    public ContextInfoTask(Context context, SharedExecutor executor) {
        this.context = context;
        this.executor = executor;
    }
}
