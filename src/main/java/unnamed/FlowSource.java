package unnamed;

/** Where a ScopedFlow takes its values from. */
public interface FlowSource {
}
