package unnamed;

/** One entry of a {@link ValueStore}, the value kept under a key. */
public interface StoreEntry {
}
