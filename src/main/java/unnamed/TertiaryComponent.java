package unnamed;

/**
 * The tertiary part of a component bundle.
 */
public interface TertiaryComponent {
}
