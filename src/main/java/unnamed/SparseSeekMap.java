/*
 * SeekMap that answers seeks from per-track arrays of times and byte positions held in
 * SparseArrays keyed by track. Lookups use the configured trackIndex and fall back to the first
 * stored track when that key has no data. A seek before the first indexed time, or into an empty
 * table, lands at time 0 at the fixed start position. The map always reports itself seekable with
 * a fixed duration.
 */
package unnamed;

import android.util.SparseArray;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class SparseSeekMap implements SeekMap {
    public final SparseArray positionsByTrack;
    public final long durationUs;
    public final long startPosition;
    /**
     * Each entry is a long[] of times in microseconds, matched index for index with the positions
     * array under the same key.
     */
    public final SparseArray timesUsByTrack;
    public final int trackIndex;

    public SparseSeekMap(SparseArray timesUsByTrack, SparseArray positionsByTrack, long durationUs, long startPosition, int trackIndex) {
        this.timesUsByTrack = timesUsByTrack;
        this.positionsByTrack = positionsByTrack;
        this.durationUs = durationUs;
        this.startPosition = startPosition;
        this.trackIndex = trackIndex;
    }

    @Override // unnamed.SeekTable
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        SparseArray timesByTrack = this.timesUsByTrack;
        int track = this.trackIndex;
        long[] timesUs = (long[]) timesByTrack.get(track);
        SparseArray positionsByTrack = this.positionsByTrack;
        long[] positions = (long[]) positionsByTrack.get(track);
        if (timesUs == null || positions == null) {
            timesUs = (long[]) timesByTrack.get(track);
            positions = (long[]) positionsByTrack.get(track);
            if (timesUs == null || positions == null) {
                // If the chosen track has no arrays, the first stored entry of each SparseArray is
                // used; both must hold at least one entry.
                timesUs = (long[]) timesByTrack.valueAt(0);
                positions = (long[]) positionsByTrack.valueAt(0);
            }
        }
        // Worked case: with times starting at 500000 and timeUs = 200000, both returned points are
        // (0, startPosition).
        SeekPoint startPoint = new SeekPoint(0L, this.startPosition);
        if (timesUs.length == 0 || timeUs < timesUs[0]) {
            return new SeekMap.SeekPoints(startPoint, startPoint);
        }
        // The index that ArraySearch.floorIndex finds for timeUs selects the time and position
        // together, and both seek points are that same entry.
        int index = ArraySearch.floorIndex(timesUs, timeUs, true);
        SeekPoint seekPosition = new SeekPoint(timesUs[index], positions[index]);
        return new SeekMap.SeekPoints(seekPosition, seekPosition);
    }

    @Override // unnamed.SeekTable
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.SeekTable
    public final boolean isSeekable() {
        return true;
    }
}
