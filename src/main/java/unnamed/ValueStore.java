/*
 * Lookup and insertion of StoreEntry values by key, plus rank queries.
 */
package unnamed;

public interface ValueStore {
    StoreEntry get(Object key);

    int rankOf(Rankable item);

    boolean containsKey(ObjectDelegateAdapter adapter);

    StoreEntry put(Object key, StoreEntry value);
}
