package unnamed;

/** Makes the watchers that tell when the network comes back. */
public interface ConnectivityFactory {
}
