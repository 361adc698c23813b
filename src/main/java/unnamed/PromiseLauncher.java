/*
 * Starts a coroutine that runs a block and returns a Promise at once, before the block has run.
 * The coroutine gets the block and the promise together through ResolvePromiseBlock.
 */
package unnamed;

import com.margelo.nitro.core.Promise;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.functions.Function1;

public final class PromiseLauncher {
    public static Promise launch(
            CoroutineScope scope,
            Function1 block)
    {
        // getClass() throws NullPointerException for a null scope before any promise is made.
        scope.getClass();
        Promise promise = new Promise<>();
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResolvePromiseBlock(block, promise, null, 1));
        return promise;
    }

    public static Promise launchInDefaultScope( PromiseLauncher launcher, Function1 block) {
        // Promise.async's default scope (private in the library): Dispatchers.Default.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        // This only throws for a null launcher; its value is not otherwise read.
        launcher.getClass();
        return launch(scope, block);
    }

}
