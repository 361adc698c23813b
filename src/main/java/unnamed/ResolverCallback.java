package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * Completes a future with the next stream update, once: the shared flag is set by whichever comes
 * first, this update or the future's cancellation, and the callback then leaves the holder.
 */
public final class ResolverCallback implements Consumer<Object> {
    public final AtomicBoolean done;
    public final CallbackToFutureAdapter.Completer completer;
    public final Binding binding;

    public ResolverCallback(AtomicBoolean done, CallbackToFutureAdapter.Completer completer, Binding binding) {
        this.done = done;
        this.completer = completer;
        this.binding = binding;
    }

    @Override
    public void accept(Object update) {
        if (this.done.compareAndSet(false, true)) {
            this.completer.set(update);
            this.binding.holder.unregister(this);
        }
    }
}
