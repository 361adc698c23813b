package unnamed;

import androidx.media3.exoplayer.upstream.Loader;

/**
 * A load that a {@link PlaybackLoadCallback} follows: a manifest or timing load of a
 * {@link ManifestMediaSource}, or a track load of a {@link StreamingMediaPeriod}.
 */
public interface LoadTask extends Loader.Loadable {
}
