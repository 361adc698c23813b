/*
 * Schedules one frame-extraction job on a PlaybackSession. It claims the session's single
 * completer slot, may build a new player, then loads the position's effects and media into the
 * player. When createPlayer is set, G() is called on any old player, and the session's frame
 * consumer and factory are replaced from the PlaybackPosition. A fresh player is then built on the
 * session's playback thread, with its own load control and a PlaybackFetch listener. resetPosition
 * chooses between preparing fresh media and seeking to positionMs. The returned string only names
 * the outcome; a conflict is reported through the completer.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FrameExtractorTask implements xt0 {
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
    public final Object z(wt0 completer) {
        PlaybackSession extractor = this.extractor;
        AtomicBoolean isLoading = extractor.loading;
        AtomicReference taskCompletable = extractor.completerRef;
        // Claim the task slot; give up only if another task already holds it.
        do {
            // compareAndSet succeeds only when no completer is stored, and this method never
            // clears the slot, so the completer stays held after it returns.
            if (taskCompletable.compareAndSet(null, completer)) {
                PlaybackPosition sourceHolder = this.sourceHolder;
                if (this.createPlayer) {
                    lg3 player = extractor.player;
                    if (player != null) {
                        player.G();
                    }
                    FrameConsumer frameConsumer = (FrameConsumer) sourceHolder.frameConsumer;
                    Context context = (Context) sourceHolder.context;
                    extractor.frameConsumer = frameConsumer;
                    xm6 mediaSourceFactory = (xm6) sourceHolder.mediaSourceFactory;
                    extractor.mediaSourceFactory = mediaSourceFactory;
                    // With no factory in the position, a default one built from the context feeds
                    // the player, but the session still records null as its factory.
                    if (mediaSourceFactory == null) {
                        mediaSourceFactory = new xf2(context, new ae2());
                    }
                    HashMap hashMap = new HashMap();
                    hashMap.put(d08.c.a, 144179200);
                    sf2.k(0, "bufferForPlaybackMs", "0", 0);
                    sf2.k(0, "bufferForPlaybackAfterRebufferMs", "0", 0);
                    sf2.k(1000, "minBufferMs", "bufferForPlaybackMs", 0);
                    sf2.k(1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs", 0);
                    sf2.k(1000, "maxBufferMs", "minBufferMs", 1000);
                    sf2 loadControl = new sf2(new yb2(), 1000, 1000, 1000, 1000, 0, 0, 0, 0, -1, false, false, hashMap);
                    FrameRenderersFactory listener = new FrameRenderersFactory(extractor, sourceHolder);
                    vf2 renderersSupplier = new vf2(listener, 1);
                    vf2 sourceSupplier = new vf2(mediaSourceFactory, 2);
                    wf3 playerBuilder = new wf3(context, renderersSupplier, sourceSupplier);
                    playerBuilder.b(loadControl);
                    // The built player runs on the looper of the session's playbackThread.
                    Looper looper = extractor.playbackThread.getLooper();
                    u7k.s(!playerBuilder.A);
                    looper.getClass();
                    playerBuilder.i = looper;
                    u7k.s(!playerBuilder.A);
                    playerBuilder.j = -2000;
                    extractor.player = playerBuilder.a();
                    PlaybackFetch listener2 = new PlaybackFetch(extractor);
                    ec2 collector = extractor.player.s;
                    collector.getClass();
                    collector.f.a(listener2);
                    extractor.player.R(false);
                }
                PlaybackState playerListener = new PlaybackState(extractor);
                List list = (List) sourceHolder.effects;
                dz9 clippingMediaSource = (dz9) sourceHolder.clippingMediaSource;
                // The builder collects the position's effects, then the session's defaultEffect,
                // then a new PlaybackState for the session, in that order, into the list passed to
                // V.
                k55 builder = new k55(4);

                builder.c(list);
                builder.b(PlaybackSession.defaultEffect);
                builder.b(playerListener);

                e89 mediaSources = builder.g();
                lg3 exoPlayer = extractor.player;
                // If createPlayer is false, the session must already hold a player, or this throws
                // NullPointerException.
                exoPlayer.getClass();
                // The reset path clears lastResult and the last timestamp and marks the session
                // loading before it sets the effects, media source and clipping and calls F. The
                // other path clears loading and calls K with positionMs, without setting a new
                // media source.
                if (this.resetPosition) {
                    extractor.lastResult = null;
                    isLoading.set(true);
                    extractor.lastTimestampUs = -9223372036854775807L;
                    exoPlayer.V(mediaSources);
                    exoPlayer.O((pk6) sourceHolder.mediaSource);
                    exoPlayer.T(clippingMediaSource);
                    exoPlayer.F();
                } else {
                    isLoading.set(false);
                    exoPlayer.V(mediaSources);
                    exoPlayer.T(clippingMediaSource);
                    exoPlayer.K(sourceHolder.positionMs);
                }
                return "FrameExtractorInternal.processTask - scheduled";
            }
        } while (taskCompletable.get() == null);
        completer.d(new IllegalStateException("Another task is already active"));
        return "FrameExtractorInternal.processTask - conflict";
    }
}
