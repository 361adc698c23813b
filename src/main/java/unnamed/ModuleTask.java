package unnamed;

import android.content.Context;

/** A signal task of the given kind that reads a module state and the app's Context. */
public final class ModuleTask implements Task {
    public final int kind;
    public final ModuleState state;
    public final SharedExecutor executor;
    public final Context context;

    public ModuleTask(int kind, ModuleState state, SharedExecutor executor, Context context) {
        this.kind = kind;
        this.state = state;
        this.executor = executor;
        this.context = context;
    }
}
