package unnamed;

/** A service the app is bound to, kept with its connection in a {@link ServicePair}. */
public final class BoundService {
}
