package unnamed;

/**
 * A listener kept by a {@link ListenerRegistry}. It declares no members; the registry only keeps
 * it.
 */
public interface RegisteredListener {
}
