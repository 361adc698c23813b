package unnamed;

/**
 * Declares no members of its own beyond those of FutureListener.
 */
public interface FutureListenerContract extends FutureListener {}
