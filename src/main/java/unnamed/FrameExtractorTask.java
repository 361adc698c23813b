/*
 * Runs one frame-extraction task on a PlaybackSession when handed a future completer. It first
 * claims the session's single completer slot. If asked, it replaces the session's ExoPlayer with a
 * new paused one on the session's playback thread. It then installs the caller's video effects
 * plus two session effects. Finally, it either loads and prepares a new media source or only seeks
 * the current one. A second task that finds the slot taken fails its future at once.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FrameExtractorTask implements CallbackToFutureAdapter.Resolver {
    public final PlaybackSession extractor;
    public final boolean resetPosition;
    public final PlaybackPosition sourceHolder;
    public final boolean createPlayer;

    public FrameExtractorTask(PlaybackSession extractor, PlaybackPosition sourceHolder, boolean createPlayer, boolean resetPosition) {
        this.extractor = extractor;
        this.sourceHolder = sourceHolder;
        this.createPlayer = createPlayer;
        this.resetPosition = resetPosition;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        PlaybackSession extractor = this.extractor;
        AtomicBoolean isLoading = extractor.loading;
        AtomicReference taskCompletable = extractor.completerRef;
        // Claim the task slot; give up only if another task already holds it.
        do {
            if (taskCompletable.compareAndSet(null, completer)) {
                PlaybackPosition sourceHolder = this.sourceHolder;
                // Any existing player is released before a new one replaces it, so only one player
                // per session is alive.
                if (this.createPlayer) {
                    ExoPlayer player = extractor.player;
                    if (player != null) {
                        player.release();
                    }
                    FrameConsumer frameConsumer = (FrameConsumer) sourceHolder.frameConsumer;
                    Context context = (Context) sourceHolder.context;
                    extractor.frameConsumer = frameConsumer;
                    MediaSource.Factory mediaSourceFactory = (MediaSource.Factory) sourceHolder.mediaSourceFactory;
                    extractor.mediaSourceFactory = mediaSourceFactory;
                    // The session keeps the factory the caller passed, possibly null, while the
                    // player falls back to a default factory with default extractors.
                    if (mediaSourceFactory == null) {
                        mediaSourceFactory = new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
                    }
                    HashMap hashMap = new HashMap();
                    // The target buffer size is stored in a map under the unset player id's name
                    // and read straight back for the load control.
                    hashMap.put(PlayerId.UNSET.name, 144179200);
                    DefaultLoadControl.Builder loadControlBuilder = new DefaultLoadControl.Builder();
                    // Minimum and maximum buffer are both one second, and playback may begin or
                    // resume with nothing buffered.
                    loadControlBuilder.setBufferDurationsMs(1000, 1000, 0, 0);
                    loadControlBuilder.setTargetBufferBytes((Integer) hashMap.get(PlayerId.UNSET.name));
                    DefaultLoadControl loadControl = loadControlBuilder.build();
                    FrameRenderersFactory listener = new FrameRenderersFactory(extractor, sourceHolder);
                    ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context, listener, mediaSourceFactory);
                    playerBuilder.setLoadControl(loadControl);
                    // The player is bound to the session's playback thread looper; getClass throws
                    // if that looper is null.
                    Looper looper = extractor.playbackThread.getLooper();
                    looper.getClass();
                    playerBuilder.setLooper(looper);
                    playerBuilder.setPriority(-2000);
                    extractor.player = playerBuilder.build();
                    PlaybackFetch listener2 = new PlaybackFetch(extractor);
                    AnalyticsCollector collector = extractor.player.getAnalyticsCollector();
                    collector.getClass();
                    collector.addListener(listener2);
                    // Kept paused so the player only prepares and seeks, never plays on.
                    extractor.player.setPlayWhenReady(false);
                }
                PlaybackState playerListener = new PlaybackState(extractor);
                List list = (List) sourceHolder.effects;
                SeekParameters clippingMediaSource = (SeekParameters) sourceHolder.clippingMediaSource;
                // Effect order is the caller's effects, then the shared default effect, then a
                // PlaybackState tied to this session, so the session's own entries run last.
                ImmutableList.Builder builder = ImmutableList.builderWithExpectedSize(4);

                builder.addAll(list);
                builder.add(PlaybackSession.defaultEffect);
                builder.add(playerListener);

                ImmutableList mediaSources = builder.build();
                ExoPlayer exoPlayer = extractor.player;
                exoPlayer.getClass();
                // A reset clears the last result and marks loading before preparing. It sets the
                // timestamp to the media3 unset-time value, so no earlier frame time carries over
                // into the new source.
                if (this.resetPosition) {
                    extractor.lastResult = null;
                    isLoading.set(true);
                    extractor.lastTimestampUs = -9223372036854775807L;
                    exoPlayer.setVideoEffects(mediaSources);
                    exoPlayer.setMediaSource((MediaSource) sourceHolder.mediaSource);
                    exoPlayer.setSeekParameters(clippingMediaSource);
                    exoPlayer.prepare();
                } else {
                    // Without a reset the already prepared source is reused, and only the effects,
                    // seek parameters and position change.
                    isLoading.set(false);
                    exoPlayer.setVideoEffects(mediaSources);
                    exoPlayer.setSeekParameters(clippingMediaSource);
                    exoPlayer.seekTo(sourceHolder.position);
                }
                // CallbackToFutureAdapter uses the returned string as the future's debug label.
                return "FrameExtractorInternal.processTask - scheduled";
            }
        } while (taskCompletable.get() == null);
        completer.setException(new IllegalStateException("Another task is already active"));
        return "FrameExtractorInternal.processTask - conflict";
    }
}
