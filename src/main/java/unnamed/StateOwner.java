package unnamed;

/** Owns saved state: it reaches the host whose registry keeps the entries, and resolves its own state. */
public interface StateOwner {
    StateHost getHost();

    /** The owner's state, as the owner keeps it; create says whether missing state may be made. */
    Object resolve(boolean create);
}
