package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

/**
 * The scope block of a ContextualAction: it collects the action's upstream flow and, for each
 * value, cancels the handler still running for the value before (waiting until it has finished)
 * and starts the handler for the new value in the scope, so only the latest value's handler runs
 * to its end. The scope completes when the upstream and the last handler have completed.
 */
public final class ContextualBlock implements Function2<CoroutineScope, Continuation<Object>, Object> {
    public final ContextualAction action;
    public final Collector collector;
    public final Continuation2 completion;

    public ContextualBlock(ContextualAction action, Collector collector, Continuation2 completion) {
        this.action = action;
        this.collector = collector;
        this.completion = completion;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<Object> continuation) {
        Object result = action.parent.collect(new LatestCollector(scope), ContinuationBridge.fromKotlin(continuation));
        if (result == CoroutineSignal.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /** Takes the upstream's values, each one replacing the handler run for the one before. */
    private final class LatestCollector implements Collector {
        private final CoroutineScope scope;
        private Job previous;

        LatestCollector(CoroutineScope scope) {
            this.scope = scope;
        }

        @Override
        public Object emit(Object value, Continuation2 continuation) {
            Job running = previous;
            if (running == null) {
                start(value);
                return Unit.INSTANCE;
            }
            running.cancel((java.util.concurrent.CancellationException) null);
            Object joined = running.join(new Continuation<Unit>() {
                @Override
                public CoroutineContext getContext() {
                    return continuation.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    if (result instanceof Result.Failure) {
                        continuation.resumeWith(result);
                        return;
                    }
                    try {
                        start(value);
                    } catch (Throwable error) {
                        continuation.resumeWith(ResultKt.createFailure(error));
                        return;
                    }
                    continuation.resumeWith(Unit.INSTANCE);
                }
            });
            if (joined == CoroutineSignal.COROUTINE_SUSPENDED) {
                return joined;
            }
            start(value);
            return Unit.INSTANCE;
        }

        /** Starts the handler for value in the scope, running at once up to its first suspension. */
        private void start(Object value) {
            previous = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
                    (handlerScope, handlerContinuation) ->
                            action.handler.invoke(collector, value, ContinuationBridge.fromKotlin(handlerContinuation)));
        }
    }
}
