/*
 * Holds an Android Context and a mutable controller slot that starts null. The nested scope
 * interface defaults to the empty coroutine context.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContextHolder {
    public final Context context;
    public ContextController controller;

    public ContextHolder(Context context) {
        super();
        this.context = context;
    }

    public interface ExecutionScope extends ContextAware {
        default CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }
    }
}
