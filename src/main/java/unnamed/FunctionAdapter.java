package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound one-argument function reference; kind picks the referenced member. Kinds 11 and 28 are
 * DigestUtil.random(int): the argument is a byte count and the result that many random bytes.
 */
public final class FunctionAdapter extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 11:
            case 28:
                return ((DigestUtil) this.receiver).random(((Number) argument).intValue());
            default:
                throw new IllegalStateException("Unknown function reference kind " + kind);
        }
    }
}
