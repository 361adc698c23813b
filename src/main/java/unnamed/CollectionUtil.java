package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * In-place helpers for mutable collections.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    /** Sorts list in place with comparator; lists of 0 or 1 elements are left as they are. */
    public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** Adds every element of elements to collection; true when collection changed. */
    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** Removes from list every element the predicate accepts; true when list changed. */
    public static <T> boolean removeIf(List<T> list, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    /** Applies action to each element of elements, in order. */
    public static <T> void dispatch(Iterable<? extends T> elements, Function1<? super T, ?> action) {
        for (T element : elements) {
            action.invoke(element);
        }
    }

    /** Removes through its iterator every element of elements the predicate accepts; true when one was removed. */
    public static <T> boolean removeMatching(Iterable<T> elements, Function1<? super T, Boolean> predicate) {
        return CollectionsKt.removeAll(elements, predicate);
    }
}
