package unnamed;

/** The collector a suspended FlowOwner keeps in its saved state; only held, no member is called on it. */
public interface FlowState {
}
