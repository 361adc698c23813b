package unnamed;

import java.util.Map;

/** Headers or trailers of a server call, by name. */
public final class gs6 {
    public final Map<String, String> values;

    public gs6(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
