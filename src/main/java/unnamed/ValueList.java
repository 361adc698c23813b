package unnamed;

import java.util.List;

/** A JSON array node: its elements in order. */
public final class ValueList implements Value {
    public final List elements;

    public ValueList(List elements) {
        this.elements = elements;
    }
}
