package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Makes a value again from what was saved for it; kind picks the value's type. Kind 17 makes a
 * {@link SavedStateHolder} holding the saved values.
 */
public final class RestoreRules implements Function1 {
    public final int kind;

    public RestoreRules(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        if (kind != 17) {
            throw new IllegalArgumentException("No restorer of kind " + kind);
        }
        return new SavedStateHolder(new LinkedHashMap((Map) saved));
    }
}
