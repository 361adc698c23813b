package unnamed;

import java.util.Map;

/** The values a saved state starts with, keyed by name. */
public final class StateHolder {
    public final Map initialValues;

    public StateHolder(Map initialValues) {
        this.initialValues = initialValues;
    }
}
