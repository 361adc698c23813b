package unnamed;

/**
 * The secondary part of a component bundle.
 */
public interface SecondaryComponent {
}
