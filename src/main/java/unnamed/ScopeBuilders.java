package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** Runs blocks of this copy of the coroutine machinery in kotlinx.coroutines scopes. */
public final class ScopeBuilders {
    private ScopeBuilders() {
    }

    /**
     * Runs block in a new scope whose job is a child of the continuation's context, as kotlinx's
     * coroutineScope: it completes once the block and every coroutine it launched have completed,
     * and a failure in any of them cancels the rest. Answers the block's result or the suspension
     * marker, resuming the continuation later in that case.
     */
    public static Object withContext(
            Function2<? super CoroutineScope, ? super Continuation<Object>, ?> block,
            Continuation2 continuation) {
        return CoroutineScopeKt.coroutineScope(block, ContinuationBridge.toKotlin(continuation));
    }
}
