package unnamed;

/** A key to extra data that a function node may carry. */
public interface UserDataKey {
}
