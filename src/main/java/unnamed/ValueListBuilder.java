package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Collects elements for an immutable list, in the order they are added; null elements are
 * refused at once with NullPointerException.
 */
public final class ValueListBuilder {
    private final ArrayList<Object> elements = new ArrayList<>();

    public ValueListBuilder add(Object element) {
        elements.add(Objects.requireNonNull(element));
        return this;
    }

    /** An immutable list of the elements added so far; the builder may go on collecting. */
    public ImmutableStringList build() {
        return elements.isEmpty() ? ImmutableStringList.EMPTY : new ImmutableStringList(elements.toArray(), elements.size());
    }
}
