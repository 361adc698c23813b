package unnamed;

/** A log statement being built: each call adds to it and gives back the chain. */
public interface LogChain {
    LogChain self();
}
