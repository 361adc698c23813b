/*
 * Lets a Kotlin Function1 act as an ItemCallback: each accepted item goes straight to the
 * function, whose result is dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a {@link Function1} to {@link ItemCallback}.
 */
public final class FunctionCallbackAdapter extends CallbackBase implements ItemCallback {
    public final Function1 callback;

    public FunctionCallbackAdapter(Function1 callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void accept(CallbackItem item) {
        this.callback.invoke(item);
    }
}
