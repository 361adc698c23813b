package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

/** Starts a launch spec in a scope; suspending, so it answers COROUTINE_SUSPENDED or its result. */
public interface LaunchRunner {
    Object run(CoroutineScope scope, LaunchSpec spec, Continuation<?> completion);
}
