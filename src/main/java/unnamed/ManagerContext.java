package unnamed;

/** What a {@link KeyManagerBase} works in. */
public interface ManagerContext {
}
