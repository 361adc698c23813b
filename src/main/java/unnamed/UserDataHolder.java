package unnamed;

/** A declaration that keeps extra data under keys. */
public interface UserDataHolder {
    /** The data stored under the key, or null. */
    Object getUserData(Object key);
}
