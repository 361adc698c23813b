package unnamed;

/** Base of the keys that carry a name; subclasses add what else tells two keys apart. */
public abstract class NamedKey {
    public final String name;

    protected NamedKey(String name) {
        this.name = name;
    }
}
