/*
 * Sorted-set view tied to a GroupedValuesMap. comparator, first and last read from the map
 * returned by sortedMap(). headSet, subSet and tailSet take the matching SortedMap range view and
 * wrap it in a new view with the same backing multimap. Ranges therefore stay views of that map,
 * not copies.
 */
package unnamed;

import java.util.Comparator;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MapKeySetView implements SortedSet {
    public final GroupedValuesMap backing;

    public SortedKeySetView(GroupedValuesMap multimap, SortedMap sortedMap) {
        super(multimap, sortedMap);
        // The null check runs after the superclass constructor, so a null multimap is rejected
        // only once super has already run.
        Objects.requireNonNull(multimap);
        this.backing = multimap;
    }

    public SortedMap sortedMap() {
        return (SortedMap) this.b;
    }

    @Override
    public final Comparator comparator() {
        return sortedMap().comparator();
    }

    @Override
    public final Object first() {
        // firstKey and lastKey throw NoSuchElementException when the map is empty.
        return sortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        SortedMap headMap = sortedMap().headMap(toElement);
        return new SortedKeySetView(this.backing, headMap);
    }

    @Override
    public final Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        SortedMap subMap = sortedMap().subMap(fromElement, toElement);
        return new SortedKeySetView(this.backing, subMap);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        SortedMap tailMap = sortedMap().tailMap(fromElement);
        return new SortedKeySetView(this.backing, tailMap);
    }
}
