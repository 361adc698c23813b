package unnamed;

/**
 * Describes a kind of entry: the settings an {@link EntryBase} was made with, apart from its own
 * values.
 */
public abstract class KeyType {
}
