/*
 * Runs a block through CoroutineLauncher on a given or default StrategyProvider and at once
 * returns a new Promise, which ResolvePromiseBlock receives with the block.
 */
package unnamed;

import com.jalderix.nitro.core.Promise;

import kotlin.jvm.functions.Function1;

public final class PromiseLauncher {
    public static Promise launch(
            StrategyProvider scope,
            Function1 block)
    {
        // Throws NullPointerException here on a null scope.
        scope.getClass();
        Promise promise = new Promise<>();
        CoroutineLauncher.launch(scope, null, null, new ResolvePromiseBlock(block, promise, null, 1), 3);
        return promise;
    }

    public static Promise launchInDefaultScope( PromiseLauncher launcher, Function1 block) {
        StrategyProvider scope = Promise.defaultScope;
        launcher.getClass();
        return launch(scope, block);
    }

}
