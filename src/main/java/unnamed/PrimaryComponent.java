package unnamed;

/**
 * The primary part of a component bundle.
 */
public interface PrimaryComponent {
}
