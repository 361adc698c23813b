/*
 * Walks the elements of a ValueList by position. nextIndex hands out 0, 1 and so on up to size
 * minus one, then -1. formatIndex turns a position into its decimal string, and getItem parses
 * such a string back to fetch the element.
 */
package unnamed;

public final class ListIndexIterator extends JsonTreeReader {
    public int index;
    public final ValueList list;
    public final int size;

    public ListIndexIterator(Parent parent, ValueList valueList) {
        super(parent, null);
        this.list = valueList;
        this.size = valueList.elements.size();
        this.index = -1;
    }

    @Override
    public final Value getItem(String str) {
        return (Value) this.list.elements.get(Integer.parseInt(str));
    }

    @Override
    public final String formatIndex(ValueContext valueContext, int i) {
        return String.valueOf(i);
    }

    @Override
    public final Value getRoot() {
        return this.list;
    }

    @Override
    public final int nextIndex(ValueContext valueContext) {
        int i = this.index;
        // With size 2 the calls return 0, then 1, then -1 on every later call; an empty list
        // returns -1 at once.
        if (i < this.size - 1) {
            int i2 = i + 1;
            this.index = i2;
            return i2;
        }
        return -1;
    }
}
