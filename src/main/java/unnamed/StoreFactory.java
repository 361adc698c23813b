package unnamed;

/** Kept by a ForwardingStore beside its backing store; it made that store. */
public interface StoreFactory {
}
