package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Recording sizes found for a camera: the size picked for each quality, and the profile keys they
 * hold for. The empty result has neither.
 */
public final class SizeResult {
    public final Map sizes;
    public final Set keys;

    public SizeResult() {
        this(Collections.emptyMap(), Collections.emptySet());
    }

    public SizeResult(Map sizes, Set keys) {
        this.sizes = sizes;
        this.keys = keys;
    }
}
