package unnamed;

/**
 * A map from keys to collections of values; totalSize counts the values of all keys, and views
 * that remove values keep it up to date.
 */
public abstract class Multimap {
    public int totalSize;
}
