/*
 * A shared no-argument Kotlin function that yields an empty map each time it is invoked.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import kotlin.jvm.functions.Function0;

/** Computes an empty, immutable argument map. */
public final class EmptyValues implements Function0<Map> {
    public static final EmptyValues INSTANCE = new EmptyValues();

    private EmptyValues() {
    }

    @Override
    public Map invoke() {
        // Immutable: putting into it throws.
        return Collections.emptyMap();
    }
}
