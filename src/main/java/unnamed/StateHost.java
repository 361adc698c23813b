package unnamed;

/** Hosts a registry of state entries. */
public interface StateHost {
    StateRegistry getRegistry();
}
