package unnamed;

/**
 * One stage of a processor chain, known by its stage name.
 */
public abstract class Filter {
    public final String name;

    protected Filter(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
