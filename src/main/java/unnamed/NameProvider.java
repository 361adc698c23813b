package unnamed;

/**
 * The component that gives a camera its display name.
 */
public interface NameProvider {
}
