package unnamed;

/** How a {@link KeyManagerBase} was configured. */
public interface ManagerConfig {
}
