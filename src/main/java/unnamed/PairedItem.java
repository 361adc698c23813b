package unnamed;

/** An item that a PairedCallback attaches to and detaches from. */
public interface PairedItem {
}
