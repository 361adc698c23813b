package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands a result on to another callback; kind selects how. */
public final class ForwardingCallback implements Function1<Object, Unit> {
    /** 1: the shared move's outcome goes unchanged to the lift's callback. */
    public final int kind;
    public final ResultCallback3 target;

    public ForwardingCallback(ResultCallback3 target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        switch (kind) {
            case 1:
                target.invoke(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ForwardingCallback kind " + kind);
        }
    }
}
