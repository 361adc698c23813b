package unnamed;

/** The data at one location: a Map of children, a List, a String, Number or Boolean, or null when empty. */
public final class p97 {
    public final Object value;

    public p97(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return this.value == null;
    }
}
