package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.AbstractCoroutine;

/**
 * A coroutine that is also a job: kotlinx's {@link AbstractCoroutine}, started in parentContext
 * and made a child of the job found there. Kotlinx's hooks are reachable here under the names
 * this copy of the machinery calls.
 */
public abstract class CoroutineBase extends AbstractCoroutine<Object> {
    /** The context this coroutine was started in, before its own job was added. */
    public final Strategy parentContext;

    /** The context its block runs in: parentContext with this coroutine as the job. */
    public final CoroutineContext context;

    public CoroutineBase(Strategy parentContext, boolean active) {
        super(parentContext, true, active);
        this.parentContext = parentContext;
        this.context = getContext();
    }

    /**
     * Whether this coroutine runs a block in its caller's frame, so that a failure goes back to
     * the caller rather than to the parent job.
     */
    public boolean isScoped() {
        return super.isScopedCoroutine();
    }

    @Override
    protected final boolean isScopedCoroutine() {
        return isScoped();
    }

    /** The name this coroutine prints under in toString. */
    public String nameString() {
        return super.nameString$kotlinx_coroutines_core();
    }

    @Override
    public final String nameString$kotlinx_coroutines_core() {
        return nameString();
    }

    /** Cancels this coroutine with cause; false when it had already completed. */
    public final boolean cancelWith(Throwable cause) {
        return cancelCoroutine(cause);
    }

    /** The message of the cancellation made when this coroutine is cancelled without a cause. */
    public final String cancellationMessage() {
        return cancellationExceptionMessage();
    }

    /** Runs when the coroutine has failed or was cancelled; handled tells whether cause was handled. */
    public void onFailure(Throwable cause, boolean handled) {
        super.onCancelled(cause, handled);
    }

    @Override
    protected final void onCancelled(Throwable cause, boolean handled) {
        onFailure(cause, handled);
    }

    /** Runs when the coroutine has completed with value. */
    public void onSuccess(Object value) {
        super.onCompleted(value);
    }

    @Override
    protected final void onCompleted(Object value) {
        onSuccess(value);
    }

    /** Cancels this job from inside, with cause. */
    public void completeExceptionally(Throwable cause) {
        super.cancelInternal(cause);
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        completeExceptionally(cause);
    }
}
