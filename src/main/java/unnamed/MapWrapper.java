package unnamed;

/** Carries one value, such as a set of named signals; readers cast it to the type they expect. */
public final class MapWrapper {
    public final Object value;

    public MapWrapper(Object value) {
        this.value = value;
    }
}
