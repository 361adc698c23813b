package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Makes a value again from what was saved for it; kind picks the value's type. Kind 1 makes a
 * {@link SavedState} under owner, holding the saved values.
 */
public final class RestoreLambda implements Function1 {
    public final Object owner;
    public final int kind;

    public RestoreLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        if (kind != 1) {
            throw new IllegalArgumentException("No restorer of kind " + kind);
        }
        return new SavedState((StateOwner) owner, (Map) saved);
    }
}
