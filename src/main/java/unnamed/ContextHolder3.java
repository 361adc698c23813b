package unnamed;

import android.content.Context;

/**
 * Module holding a Context; getValue provides the same Context as getContext.
 */
public final class ContextHolder3 implements ValueProvider3 {
    public final Context context;

    public ContextHolder3(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public final Object getValue() {
        return this.context;
    }
}
