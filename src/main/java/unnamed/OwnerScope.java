package unnamed;

/** The scope a suspended SuspendBlock keeps in its saved state; only held, no member is called on it. */
public interface OwnerScope {
}
