package unnamed;

/** A node's children in order: the first size entries of elements. */
public final class ChildNodeVector {
    public final Object[] elements;
    public final int size;

    public ChildNodeVector(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }
}
