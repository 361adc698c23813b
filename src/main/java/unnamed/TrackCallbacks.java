/*
 * Callback interface for a media track's duration, format changes, samples and seeks.
 */
package unnamed;

import androidx.media3.common.Format;

public interface TrackCallbacks {
    void onDuration(long j);

    void onFormat(Format format, int i);

    void onSample(Sample sample, long j, int i, boolean z);

    void onSeek(long j, long j2);
}
