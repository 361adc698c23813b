package unnamed;

import java.util.Collection;

/** Sizes to make a list with for the elements of an iterable. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of elements when it is a collection, else fallback. */
    public static int sizeOrDefault(Iterable elements, int fallback) {
        return elements instanceof Collection ? ((Collection) elements).size() : fallback;
    }
}
