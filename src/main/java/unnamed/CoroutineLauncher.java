/*
 * Launches the block in GlobalScope, so its job has no parent and is never cancelled along with a
 * caller's scope.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Starts a coroutine that belongs to no caller's scope.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Job launch(Function2 block) {
        // With an empty context, kotlinx runs the block on Dispatchers.Default.
        return BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
