/*
 * One-argument suspend lambda whose two modes, 0 and any other value, behave identically. invoke
 * builds a fresh instance bound to the given continuation, runs its body with the unit value and
 * returns false. The body only rethrows a failed result and otherwise yields false.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class DualModeSuspendLambda extends SuspendLambdaBase implements Function1<Object, Object> {

    public final int mode;

    public DualModeSuspendLambda(int arity, Continuation completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // The copy keeps this lambda's mode but always uses arity 1, whatever arity this instance
        // was built with.
        switch (this.mode) {
            case 0:
                return new DualModeSuspendLambda(1, completion, 0);
            default:
                return new DualModeSuspendLambda(1, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 must be a Continuation, or the cast throws ClassCastException; the value returned by
        // invokeSuspend is dropped.
        Continuation completion = (Continuation) p1;
        switch (this.mode) {
            case 0: {
                ((DualModeSuspendLambda) create(completion)).invokeSuspend(UnitValue.INSTANCE);
                return Boolean.FALSE;
            }
            default: {
                ((DualModeSuspendLambda) create(completion)).invokeSuspend(UnitValue.INSTANCE);
                return Boolean.FALSE;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                // throwOnFailure rethrows when the incoming result is a failure; otherwise false
                // is returned.
                ResultChecks.throwOnFailure(result);
                return Boolean.FALSE;
            default:
                ResultChecks.throwOnFailure(result);
                return Boolean.FALSE;
        }
    }
}
