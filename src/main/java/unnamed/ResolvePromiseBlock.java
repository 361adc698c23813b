package unnamed;

import com.margelo.nitro.core.Promise;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body a launched promise runs: it awaits the suspending block and resolves the
 * promise with what the block returns, or rejects it with what the block throws.
 */
public final class ResolvePromiseBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The suspending block, called with this coroutine as its continuation. */
    public final Function1 block;
    public final Promise promise;
    /** The variant this lambda was made for; the same variant is kept by each fresh instance. */
    public final int kind;
    public int label;

    public ResolvePromiseBlock(Function1 block, Promise promise, Continuation completion, int kind) {
        super(2, completion);
        this.block = block;
        this.promise = promise;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResolvePromiseBlock(this.block, this.promise, completion, this.kind);
    }

    /** The scope is the first argument, the completion the second; each call runs a fresh instance. */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResolvePromiseBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0 && this.label != 1) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Object value;
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    this.label = 1;
                    value = this.block.invoke(this);
                    if (value == suspended) {
                        return suspended;
                    }
                    break;
                default:
                    // Resumed with what the block produced once it suspended: a failure is thrown here.
                    ResultKt.throwOnFailure(result);
                    value = result;
                    break;
            }
        } catch (Throwable e) {
            this.promise.reject(e);
            return Unit.INSTANCE;
        }
        this.promise.resolve(value);
        return Unit.INSTANCE;
    }
}
