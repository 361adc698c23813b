package unnamed;

import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.DefaultAllocator;

/**
 * A player's load control with memory read-ahead. The buffer durations come from control; past its
 * maximum, loading goes on while the allocator holds less than the budget and the buffer reaches
 * less than the read-ahead limit. While active is set (a frame scrub seeks around), read-ahead
 * pauses and only control decides; the back buffer the budget names is kept for seeking back.
 */
public final class ReadAheadSink implements LoadControl {
    public final BufferControl control;
    public final DefaultAllocator allocator;
    public final ReadAheadBudget budget;
    public final ReadAheadDefaults defaults;
    public volatile boolean active;

    public ReadAheadSink(BufferControl control, DefaultAllocator allocator, ReadAheadBudget budget, ReadAheadDefaults defaults) {
        this.control = control;
        this.allocator = allocator;
        this.budget = budget;
        this.defaults = defaults;
    }

    @Override
    public void onPrepared(PlayerId playerId) {
        control.onPrepared(playerId);
    }

    @Override
    public void onTracksSelected(LoadControl.Parameters parameters, TrackGroupArray trackGroups, ExoTrackSelection[] trackSelections) {
        control.onTracksSelected(parameters, trackGroups, trackSelections);
    }

    @Override
    public void onStopped(PlayerId playerId) {
        control.onStopped(playerId);
    }

    @Override
    public void onReleased(PlayerId playerId) {
        control.onReleased(playerId);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public long getBackBufferDurationUs(PlayerId playerId) {
        return budget.backBufferMs * 1000L;
    }

    @Override
    public boolean retainBackBufferFromKeyframe(PlayerId playerId) {
        return control.retainBackBufferFromKeyframe(playerId);
    }

    @Override
    public boolean shouldContinueLoading(LoadControl.Parameters parameters) {
        if (control.shouldContinueLoading(parameters)) {
            return true;
        }
        if (active) {
            return false;
        }
        long allocated = allocator.getTotalBytesAllocated();
        if (allocated >= budget.budgetBytes) {
            return false;
        }
        long buffered = parameters.bufferedDurationUs;
        if (buffered < defaults.minReadAheadUs) {
            return true;
        }
        return buffered < defaults.maxReadAheadUs;
    }

    @Override
    public boolean shouldStartPlayback(LoadControl.Parameters parameters) {
        if (control.shouldStartPlayback(parameters)) {
            return true;
        }
        // Memory past the floor starts playback too, once the read-ahead minimum is buffered.
        return parameters.bufferedDurationUs >= defaults.minReadAheadUs && allocator.getTotalBytesAllocated() >= budget.floorBytes;
    }
}
