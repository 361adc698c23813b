package unnamed;

import android.net.Uri;

/** Where a track starts after a play request: its packet timestamp and sequence number. */
public final class TrackTiming {
    public final long timestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public TrackTiming(long timestamp, int sequenceNumber, Uri uri) {
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }
}
