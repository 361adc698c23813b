package unnamed;

/** A fully qualified, dotted name of a class or package. */
public final class FullName {
    public final String value;

    public FullName(String value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FullName && ((FullName) other).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return value;
    }
}
