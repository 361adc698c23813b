package unnamed;

/** A value that carries a name, which may be null. */
public class NamedHolder {
    public final Object name;

    public NamedHolder(Object name) {
        this.name = name;
    }
}
