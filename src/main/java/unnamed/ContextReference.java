package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/** A context held without keeping it alive. */
public final class ContextReference extends WeakReference<Context> {
    public ContextReference(Context context) {
        super(context);
    }
}
