package unnamed;

/**
 * Gives one value per class; subclasses decide how the value is made and kept.
 */
public abstract class ClassValueSource {
    public abstract Object get(Class<?> key);
}
