package unnamed;

import android.content.Context;

/**
 * context is fixed at construction; controller starts null and is assigned later.
 */
public final class ContextHolder {
    public final Context context;
    public ContextController controller;

    public ContextHolder(Context context) {
        super();
        this.context = context;
    }
}
