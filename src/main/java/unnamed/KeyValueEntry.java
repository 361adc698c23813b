package unnamed;

/** A string key with its string value; {@link KeyValueEntryImpl} is the one kind there is. */
public abstract class KeyValueEntry {
}
