/*
 * An immutable set of exactly one element, answering size, membership, hashing, text and iteration
 * straight from that element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableSetBase {
    public final transient Object element;

    public SingletonImmutableSet(final Object element) {
        this.element = element;
    }

    @Override
    public final int copyIntoArray(final Object[] dest) {
        // Only slot 0 is written, so dest needs at least one slot; the method always returns 1.
        dest[0] = this.element;
        return 1;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return new SingleElementIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final ImmutableListBase createAsList() {
        final ImmutableListIterator emptyIterator = ImmutableList.EMPTY_LIST_ITERATOR;
        final Object[] array = { this.element };
        // The element is checked for null before it is wrapped as a one-item list.
        ArrayChecks.checkElementsNotNull(array, 1);
        return new ImmutableObjectArray(array, 1);
    }

    @Override
    public final String toString() {
        return "[" + this.element.toString() + "]";
    }

    @Override
    public final Iterator iterator() {
        return this.readOnlyIterator();
    }

    @Override
    public final int hashCode() {
        // Equal to the element's hash, which is the sum of element hashes that Set requires for
        // one element.
        return this.element.hashCode();
    }

    @Override
    public final boolean contains(final Object o) {
        // Membership relies on the element's equals, so any o it deems equal counts as contained.
        return this.element.equals(o);
    }
}
