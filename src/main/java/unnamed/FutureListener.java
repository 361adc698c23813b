package unnamed;

/** Listens to a future; {@link FutureListenerContract} adds nothing to it. */
public interface FutureListener {
}
