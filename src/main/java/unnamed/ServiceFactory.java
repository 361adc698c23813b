/*
 * Builds and returns a fresh ServiceHandle after a series of setup steps. The steps read the
 * application context and an API-dependent code, then assemble a coroutine scope from the shared
 * engine, strategy and dispatchers plus a new parentless Job.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class ServiceFactory {

    public static final ServiceHandle create(Context context) {
        new ServiceStep(15);
        context.getApplicationContext();

        int jobProviderCode;
        // Only Android 12 (API 31) and above ask SdkHelper for the code; older releases use 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            jobProviderCode = SdkHelper.instance.resolveCode(context);
        } else {
            jobProviderCode = 0;
        }
        new Wrapper(jobProviderCode);

        EngineSettings engineSettings = EngineDefaults.settings;
        ThreadEngine threadEngine = DispatcherHolder.engine;
        Strategy strategy = DefaultStrategy.strategy;

        // The getClass call throws NullPointerException when no engine has been set.
        threadEngine.getClass();

        kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                ContextCombiner.combine(threadEngine, strategy)
                        .plus(DispatchersHolder.dispatchers)
                        .plus(kotlinx.coroutines.JobKt.Job((kotlinx.coroutines.Job) null)));

        Object jobProviderCompat = ThreadEngineHost.current;

        ServiceHandle handle = new ServiceHandle();

        new ServiceHandleCallback(handle, 21);

        return handle;
    }
}
