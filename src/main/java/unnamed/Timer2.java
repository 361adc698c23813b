package unnamed;

/** A timer a playback holder keeps for its timeouts. */
public interface Timer2 {
}
