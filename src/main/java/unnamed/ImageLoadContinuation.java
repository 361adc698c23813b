/*
 * Wraps an image load on a HybridImageFactory as a Kotlin suspend lambda whose single argument is
 * a continuation. invoke builds a fresh instance through create with the same factory, path and
 * kind, then runs invokeSuspend on it with the unit value as the starting result. invokeSuspend
 * rethrows any failure carried in that result and otherwise returns the factory's load result
 * directly, without suspending.
 */
package unnamed;

import com.margelo.nitro.image.HybridImageFactory;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

// kind 0 loads the image from a file, any other kind from resources
public final class ImageLoadContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final int kind;
    public final HybridImageFactory factory;
    public final String path;

    public ImageLoadContinuation(HybridImageFactory factory, String path, Continuation continuation, int kind) {
        super(1, continuation);
        this.kind = kind;
        this.factory = factory;
        this.path = path;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        int kind = this.kind;
        String path = this.path;
        HybridImageFactory factory = this.factory;
        switch (kind) {
            case 0:
                return new ImageLoadContinuation(factory, path, continuation, 0);
            default:
                // Any nonzero kind is normalised to 1 in the copy, which still selects the
                // resource load.
                return new ImageLoadContinuation(factory, path, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        Continuation continuation = (Continuation) obj;
        switch (kind) {
            case 0:
                return ((ImageLoadContinuation) create(continuation)).invokeSuspend(unit);
            default:
                return ((ImageLoadContinuation) create(continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        String path = this.path;
        HybridImageFactory factory = this.factory;
        switch (kind) {
            case 0:
                // throwOnFailure only throws when obj is a Kotlin Result failure; the unit value
                // passed by invoke is not one, so the load goes ahead.
                ResultKt.throwOnFailure(obj);
                return factory.loadFromFile(path);
            default:
                ResultKt.throwOnFailure(obj);
                return factory.loadFromResources(path);
        }
    }
}
