/*
 * Reads a ChildNodeVector's children by index, bounded by size rather than the backing array's
 * length, so entries beyond size are never returned.
 */
package unnamed;

/** A read-only list view of a {@link ChildNodeVector}. */
public final class ChildListView {
    public final ChildNodeVector vector;

    public ChildListView(ChildNodeVector vector) {
        this.vector = vector;
    }

    public Object get(int index) {
        if (index < 0 || index >= vector.size) {
            throw new IndexOutOfBoundsException("Index " + index + " out of bounds for size " + vector.size);
        }
        return vector.elements[index];
    }
}
