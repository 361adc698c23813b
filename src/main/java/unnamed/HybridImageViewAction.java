/*
 * Coroutine body that runs one of three actions on a HybridImageView: action 0 clears the image
 * view's drawable, 1 passes the current image back to setImage, any other value passes the current
 * resize mode back to setResizeMode. create copies the lambda for a new continuation, invoke
 * builds that copy and calls its invokeSuspend directly, and invokeSuspend does the work. No
 * branch suspends, so each action finishes within one call.
 */
package unnamed;

import com.margelo.nitro.image.HybridImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HybridImageViewAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int action;
    public final HybridImageView view;

    public HybridImageViewAction(HybridImageView hybridImageView, Continuation continuation, int i) {
        super(2, continuation);
        this.action = i;
        this.view = hybridImageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation cont) {
        int i = this.action;
        HybridImageView hybridImageView = this.view;
        // Action values other than 0 and 1 become 2 in the copy, which invokeSuspend handles like
        // any other such value.
        switch (i) {
            case 0:
                return new HybridImageViewAction(hybridImageView, cont, 0);
            case 1:
                return new HybridImageViewAction(hybridImageView, cont, 1);
            default:
                return new HybridImageViewAction(hybridImageView, cont, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                // The scope argument is only cast; the copy's invokeSuspend result is dropped and
                // Unit returned, which holds because invokeSuspend always returns Unit or throws.
                HybridImageViewAction hybridImageViewAction = (HybridImageViewAction) create(coroutineScope, continuation2);
                hybridImageViewAction.invokeSuspend(unit);
                return unit;
            case 1:
                HybridImageViewAction hybridImageViewAction2 = (HybridImageViewAction) create(coroutineScope, continuation2);
                hybridImageViewAction2.invokeSuspend(unit);
                return unit;
            default:
                HybridImageViewAction hybridImageViewAction3 = (HybridImageViewAction) create(coroutineScope, continuation2);
                hybridImageViewAction3.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        HybridImageView hybridImageView = this.view;
        switch (i) {
            case 0:
                // throwOnFailure rethrows when the lambda is resumed with a failed Result, so the
                // view is not touched after an error.
                ResultKt.throwOnFailure(obj);
                hybridImageView.getImageView().setImageDrawable(null);
                return unit;
            case 1:
                ResultKt.throwOnFailure(obj);
                hybridImageView.setImage(hybridImageView.getImage());
                return unit;
            default:
                ResultKt.throwOnFailure(obj);
                hybridImageView.setResizeMode(hybridImageView.getResizeMode());
                return unit;
        }
    }
}
