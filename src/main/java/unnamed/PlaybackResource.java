package unnamed;

/** A resource a suspended refresh keeps in its saved state; only held, no member is called on it. */
public interface PlaybackResource {
}
