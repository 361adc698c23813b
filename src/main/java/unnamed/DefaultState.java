package unnamed;

/** The starting state object of a kind-21 writer; it holds nothing of its own. */
public final class DefaultState {
}
