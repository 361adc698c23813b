package unnamed;

import android.view.View;

import androidx.core.view.ViewKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;

/**
 * The body of a sequence that yields a view and then all of its descendants, depth first, as
 * androidx's View.allViews walks them. The completion is the continuation the body was created
 * for; null when it is handed to a sequence builder, which supplies its own.
 */
public final class ViewTreeWalk implements Function2 {
    public final View root;
    public final Continuation completion;
    public final int kind;

    public ViewTreeWalk(View root, Continuation completion, int kind) {
        this.root = root;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // The walk's only suspension point is its last call, so that call's result is the body's.
        return ((SequenceScope) scope).yieldAll(ViewKt.getAllViews(root).iterator(), (Continuation) continuation);
    }
}
