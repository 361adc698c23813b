package unnamed;

/** Where a {@link PlaybackMessage} comes from: the position in the playback that it belongs to. */
public interface MessageSource {
}
