package unnamed;

/** The store a ForwardingStore hands every call on to. */
public interface BackingStore extends StoreView {
}
