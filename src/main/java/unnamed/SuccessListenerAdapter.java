package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A task's success listener that hands the result to a Kotlin block. */
public final class SuccessListenerAdapter implements OnSuccessListener<Object> {
    public final Function1 block;
    /** The tag the caller gives this listener. */
    public final int kind;

    public SuccessListenerAdapter(Function1 block, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        this.block.invoke(result);
    }
}
