package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** A lock that suspends the waiting coroutine instead of blocking its thread. */
public final class AsyncLock {
    private final Mutex mutex = MutexKt.Mutex(false);

    /** Takes the lock; answers COROUTINE_SUSPENDED when it must wait for it. */
    @SuppressWarnings("unchecked")
    public Object lock(Continuation<?> completion) {
        return mutex.lock(null, (Continuation<? super kotlin.Unit>) completion);
    }

    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
