package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Gives the set of the values its element providers give, in their order. */
public final class SetProvider implements ValueProvider3 {
    public final ValueProvider3[] elements;

    public SetProvider(ValueProvider3... elements) {
        this.elements = elements;
    }

    @Override
    public Object getValue() {
        Set<Object> values = new LinkedHashSet<>();
        for (ValueProvider3 element : this.elements) {
            values.add(element.getValue());
        }
        return Collections.unmodifiableSet(values);
    }
}
