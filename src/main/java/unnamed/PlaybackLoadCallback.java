/*
 * Serves as the Loader callback for three kinds of loads, picked by type: 0 is a timing load for a
 * ManifestMediaSource, 1 a track load for a StreamingMediaPeriod, and any other value a clock sync
 * run by a ClockSyncLoader. Each branch casts target and the loadable to its own types, so a
 * mismatched pair throws ClassCastException. The session listener methods always cast target to
 * StreamingMediaPeriod, so they only work on instances built with such a target; they post
 * preparation work, reconcile tracks and seeks with playlist updates, and record preparation
 * errors.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.Loader;
import androidx.media3.exoplayer.util.SntpClient;

import java.io.IOException;
import java.net.BindException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PlaybackLoadCallback implements Loader.Callback<LoadTask>, SessionPlaybackListener {
    public final int type;
    public final Object target;

    public PlaybackLoadCallback(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    private final void ignoreLoadCanceled(LoadTask loadable, long j, long j2, boolean z) {}

    @Override
    public final void onLoadCanceled(LoadTask loadable, long j, long j2, boolean z) {
        switch (this.type) {
            case 0:
                ParsedLoadTask parsedTask = (ParsedLoadTask) loadable;
                ((ManifestMediaSource) this.target).handleLoadCanceled(parsedTask, j, j2);
                break;
            // Cancelled track loads need no handling; the cast only checks the loadable's type.
            case 1:
                TrackLoadTask trackTask = (TrackLoadTask) loadable;
                break;
        }
    }

    @Override
    public final void onLoadCompleted(LoadTask loadable, long j, long j2) {
        switch (this.type) {
            case 0:
                ParsedLoadTask parsedTask = (ParsedLoadTask) loadable;
                ManifestMediaSource mediaSource = (ManifestMediaSource) this.target;
                StatsDataSource stats = parsedTask.statsSource;
                // The event info takes the URI, response headers and byte count from the task's
                // stats data source, plus the elapsed realtime and load duration passed in by the
                // Loader.
                LoadEventInfo eventStamp = new LoadEventInfo(parsedTask.taskId, parsedTask.dataSpec, stats.getLastOpenedUri(), stats.getLastResponseHeaders(), j, j2, stats.getBytesRead());
                mediaSource.errorPolicy.getClass();
                mediaSource.eventDispatcher.loadCompleted(eventStamp, parsedTask.dataType);
                // The loaded result is a time in milliseconds, and subtracting the completion's
                // elapsed realtime gives the offset, e.g. result 1,000,000 and j 400,000 give
                // 600,000, before the manifest is processed again.
                mediaSource.clockOffsetMs = ((Long) parsedTask.result).longValue() - j;
                mediaSource.processManifest(true);
                break;
            case 1:
                TrackLoadTask chunk = (TrackLoadTask) loadable;
                StreamingMediaPeriod period = (StreamingMediaPeriod) this.target;
                // If the period has loaded anything, the loader whose control holds this exact
                // task, compared by identity, is finished and the scan stops at the first match;
                // then the client's playback state is set to 1.
                if (period.getLoadedCount() != 0) {
                    ArrayList arrayList = period.trackLoaders;
                    for (int i = 0; i < arrayList.size(); i++) {
                        TrackLoader loader = (TrackLoader) arrayList.get(i);
                        if (loader.control.loadTask == chunk) {
                            loader.finishLoading();
                            break;
                        }
                    }
                    period.client.playbackState = 1;
                } else if (!period.usingFallbackTransport) {
                    StreamingMediaPeriod.switchTransport(period);
                    break;
                }
                break;
            default:
                ClockSyncLoader syncLoader = (ClockSyncLoader) this.target;
                boolean synced;
                // Completion counts as success only if the SNTP client has a time; otherwise the
                // manifest source gets a timing error wrapping a ConcurrentModificationException.
                synced = SntpClient.isInitialized();
                if (synced) {
                    syncLoader.onTimeResolved();
                } else {
                    ((ManifestMediaSource) syncLoader.mediaSource).handleTimingError(new IOException(new ConcurrentModificationException()));
                }
                break;
        }
    }

    @Override
    public final Loader.LoadErrorAction onLoadError(LoadTask loadable, long j, long j2, IOException error, int i) {
        switch (this.type) {
            case 0:
                ParsedLoadTask parsedTask = (ParsedLoadTask) loadable;
                ManifestMediaSource mediaSource = (ManifestMediaSource) this.target;
                MediaSourceEventListener.EventDispatcher dispatcher = mediaSource.eventDispatcher;
                StatsDataSource stats = parsedTask.statsSource;
                // The failed timing load is reported with its cancelled flag set to true, then the
                // source handles it as a timing error and the load is never retried.
                dispatcher.loadError(new LoadEventInfo(parsedTask.taskId, parsedTask.dataSpec, stats.getLastOpenedUri(), stats.getLastResponseHeaders(), j, j2, stats.getBytesRead()), parsedTask.dataType, error, true);
                mediaSource.errorPolicy.getClass();
                mediaSource.handleTimingError(error);
                return Loader.DONT_RETRY;
            case 1:
                TrackLoadTask trackTask = (TrackLoadTask) loadable;
                StreamingMediaPeriod period = (StreamingMediaPeriod) this.target;
                boolean z = error.getCause() instanceof BindException;
                Loader.LoadErrorAction decision;
                // a failed port binding is retried a few times before giving up
                if (z && period.bindRetryCount++ < 3) {
                    // The post-increment compares the old count, so counts 0, 1 and 2 retry and
                    // the fourth bind failure falls through; the counter is not reset here.
                    decision = Loader.RETRY;
                } else {
                    // Before preparation any final error becomes the preparation error; after it
                    // only non-bind errors are stored as a playback error tagged with the track
                    // URI, so an exhausted bind retry on a prepared period is dropped.
                    if (!period.prepared) {
                        period.preparationError = error;
                    } else if (!z) {
                        period.playbackError = new StreamPlaybackException(trackTask.track.uri.toString(), error);
                    }
                    decision = Loader.DONT_RETRY;
                }
                return decision;
            default:
                ((ManifestMediaSource) ((ClockSyncLoader) this.target).mediaSource).handleTimingError(error);
                return Loader.DONT_RETRY;
        }
    }

    @Override
    public void onPrepared() {
        StreamingMediaPeriod period = (StreamingMediaPeriod) this.target;
        // Runs the prepared work later on the period's handler as a PeriodTask of kind 1 instead
        // of on the caller's thread.
        period.handler.post(new PeriodTask(period, 1));
    }

    public void onPlaylistUpdated(long j, CollectionBuilder collectionBuilder) {
        // Collects the URI path of every track in the update; getClass throws if a URI has no
        // path.
        ArrayList arrayList = new ArrayList(collectionBuilder.size());
        for (int i = 0; i < collectionBuilder.size(); i++) {
            String path = ((TrackTiming) collectionBuilder.get(i)).uri.getPath();
            path.getClass();
            arrayList.add(path);
        }
        // Any current track whose path is missing from the update makes the source non-seekable
        // and refreshes its timeline, once per missing track; a pending seek is then aborted with
        // all three seek positions cleared to media3's C.TIME_UNSET.
        for (int i2 = 0; i2 < ((StreamingMediaPeriod) this.target).trackControls.size(); i2++) {
            if (!arrayList.contains(((TrackControl) ((StreamingMediaPeriod) this.target).trackControls.get(i2)).loadTask.track.uri.getPath())) {
                ((StreamingMediaSource) ((StreamingMediaPeriod) this.target).sourceListener.source).seekable = false;
                ((StreamingMediaSource) ((StreamingMediaPeriod) this.target).sourceListener.source).refreshTimeline();
                if (((StreamingMediaPeriod) this.target).isSeekPending()) {
                    StreamingMediaPeriod period = (StreamingMediaPeriod) this.target;
                    period.seekAborted = true;
                    period.pendingSeekPositionUs = -9223372036854775807L;
                    period.requestedSeekPositionUs = -9223372036854775807L;
                    period.retrySeekPositionUs = -9223372036854775807L;
                }
            }
        }
        for (int i3 = 0; i3 < collectionBuilder.size(); i3++) {
            TrackTiming timing = (TrackTiming) collectionBuilder.get(i3);
            Uri uri = timing.uri;
            ArrayList loaders = ((StreamingMediaPeriod) this.target).trackLoaders;
            TrackLoadTask task = null;
            // Matches on the full URI, not just the path, and takes the first loader that is not
            // cancelled; timings with no such loader are skipped.
            for (int i5 = 0; i5 < loaders.size(); i5++) {
                TrackLoader loader = (TrackLoader) loaders.get(i5);
                if (!loader.canceled && loader.control.loadTask.track.uri.equals(uri)) {
                    task = loader.control.loadTask;
                    break;
                }
            }
            if (task != null) {
                long j2 = timing.timestamp;
                // A locked packet reader keeps its values; the timestamp is applied only when set,
                // while the sequence number is applied whenever the reader is unlocked.
                if (j2 != -9223372036854775807L) {
                    PacketReader reader = task.packetReader;
                    reader.getClass();
                    if (!reader.locked) {
                        task.packetReader.firstTimestamp = j2;
                    }
                }
                int i4 = timing.sequenceNumber;
                PacketReader reader2 = task.packetReader;
                reader2.getClass();
                if (!reader2.locked) {
                    task.packetReader.firstSequenceNumber = i4;
                }
                // While a seek is pending and no newer seek was requested, the task records j as
                // its seek position together with the track's timestamp.
                if (((StreamingMediaPeriod) this.target).isSeekPending() && ((StreamingMediaPeriod) this.target).pendingSeekPositionUs == ((StreamingMediaPeriod) this.target).requestedSeekPositionUs) {
                    long j3 = timing.timestamp;
                    task.seekPositionUs = j;
                    task.seekTimestamp = j3;
                }
            }
        }
        if (((StreamingMediaPeriod) this.target).isSeekPending()) {
            long j4 = ((StreamingMediaPeriod) this.target).pendingSeekPositionUs;
            StreamingMediaPeriod period = (StreamingMediaPeriod) this.target;
            // Equal positions mean the pending seek finished, so both are cleared; otherwise a
            // newer request arrived meanwhile, e.g. pending 5,000,000 and requested 8,000,000, and
            // the period seeks to 8,000,000 after clearing pending.
            if (j4 == period.requestedSeekPositionUs) {
                period.pendingSeekPositionUs = -9223372036854775807L;
                StreamingMediaPeriod period2 = (StreamingMediaPeriod) this.target;
                period2.requestedSeekPositionUs = -9223372036854775807L;
                return;
            }
            long j5 = period.requestedSeekPositionUs;
            period.pendingSeekPositionUs = -9223372036854775807L;
            period.seekInternal(j5);
            return;
        }
        // With no seek pending, a stored retry position is reissued only once the fallback
        // transport is in use, then cleared.
        if (((StreamingMediaPeriod) this.target).retrySeekPositionUs != -9223372036854775807L && ((StreamingMediaPeriod) this.target).usingFallbackTransport) {
            ((StreamingMediaPeriod) this.target).seekInternal(((StreamingMediaPeriod) this.target).retrySeekPositionUs);
            ((StreamingMediaPeriod) this.target).retrySeekPositionUs = -9223372036854775807L;
        }
    }

    public void setError(String str, IOException iOException) {
        StreamingMediaPeriod period = (StreamingMediaPeriod) this.target;
        // The message always comes from str; the IOException is chained as the cause only when
        // given.
        period.preparationError = iOException == null ? new IOException(str) : new IOException(str, iOException);
    }
}
