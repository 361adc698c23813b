package unnamed;

/** Picks the tracks a playback plays. */
public interface TrackSelector {
}
