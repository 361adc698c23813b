package unnamed;

/** What a service binding keeps for its service between connections. */
public interface BindingStore {
}
