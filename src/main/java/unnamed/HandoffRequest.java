package unnamed;

/** The request a suspended HandoffStep keeps in its saved state; only held, no member is called on it. */
public interface HandoffRequest {
}
