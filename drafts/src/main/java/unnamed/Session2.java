package unnamed;

/** The scope a suspended jyd.a keeps in its saved state; only held, no member is called on it. */
public interface Session2 {
}
