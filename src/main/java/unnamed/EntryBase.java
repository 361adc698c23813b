package unnamed;

/**
 * An entry made from a {@link KeyType}: its type, the index it is bound to (null when it needs
 * none) and the source bytes that go with it.
 */
public abstract class EntryBase {
    public abstract KeyType getKey();

    public abstract Integer getIndex();

    public abstract KeyHolder getSource();
}
