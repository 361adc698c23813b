package unnamed;

/** Builds a component from the dependencies its container holds. */
public interface AdapterSource {
    Object createFromProvider(DependencyContainer container);
}
