package unnamed;

/**
 * An adapter known by name that turns source values into sequences under its options; copyWith
 * makes the same kind of adapter with other options.
 */
public abstract class NamedAdapter {
    public final String name;
    public final AdapterOptions options;

    public NamedAdapter(String name, AdapterOptions options) {
        this.name = name;
        this.options = options;
    }

    public abstract Sequence adapt(SourceValue value);

    public abstract String describe();

    public abstract NamedAdapter copyWith(AdapterOptions newOptions);
}
