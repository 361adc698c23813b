package unnamed;

/** Holds the dependencies a component is built from. */
public interface DependencyContainer {
    /** The dependency of the given class. */
    Object get(Class cls);
}
