package unnamed;

/** An item waiting in a {@link PendingQueue}. */
public interface PendingItem {
}
