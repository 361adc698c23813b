package unnamed;

/** A scope whose reads are tracked, so that a change to what it read invalidates it. */
public interface TrackedScope {
}
