/*
 * Wraps one of two checks on a WorkerThreadCheck as a no-argument Kotlin function, so the check
 * can be passed where a Function0 is expected; invoke runs it on the bound receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to one of WorkerThreadCheck's checks: kind 1 is isBackgroundThread, kind 2
 * isBlockingThread.
 */
public final class ThreadCheckReference extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    public ThreadCheckReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        WorkerThreadCheck check = (WorkerThreadCheck) this.receiver;
        // Any kind other than 1 runs isBlockingThread, not only 2; the boolean answer comes back
        // boxed as an Object.
        return kind == 1 ? check.isBackgroundThread() : check.isBlockingThread();
    }
}
