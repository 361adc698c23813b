package unnamed;

/** The name of a declaration, such as an annotation member's. */
public final class m17 {
    public final String name;

    private m17(String name) {
        this.name = name;
    }

    /** The name of an ordinary identifier, such as an annotation member's. */
    public static m17 e(String identifier) {
        return new m17(identifier);
    }

    /** The name as written. */
    public String asString() {
        return name;
    }

    /** The name as written, as {@link #asString()} gives it. */
    public String b() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m17 && ((m17) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
