/*
 * Builds the extraction player's renderers each time the player asks: one FrameRenderer tied to
 * the shared PlaybackSession, with its decoder choice and Context read from the PlaybackPosition
 * holder. The player's event handler and video listener are passed through so video events still
 * reach the player.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * Gives the extraction player a single video renderer (a {@link FrameRenderer}): no audio, text or
 * metadata renderers, no joining time and no dropped-frame reports.
 */
public final class FrameRenderersFactory implements RenderersFactory {
    /**
     * Given to every renderer made here, which marks the session as loading on each position
     * reset.
     */
    public final PlaybackSession extractor;
    /**
     * Read afresh on each createRenderers call, so a change to its decoder flag affects only
     * renderers made later.
     */
    public final PlaybackPosition sourceHolder;

    public FrameRenderersFactory(PlaybackSession extractor, PlaybackPosition sourceHolder) {
        this.extractor = extractor;
        this.sourceHolder = sourceHolder;
    }

    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoRendererEventListener,
            AudioRendererEventListener audioRendererEventListener, TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput) {
        // PREFER_SOFTWARE lists software decoders ahead of hardware ones; DEFAULT keeps the
        // platform's order.
        MediaCodecSelector selector = sourceHolder.preferSoftwareDecoder
                ? MediaCodecSelector.PREFER_SOFTWARE : MediaCodecSelector.DEFAULT;
        // context is cast to Context, so the holder must hold one or this throws
        // ClassCastException.
        MediaCodecVideoRenderer.Builder builder = new MediaCodecVideoRenderer.Builder((Context) sourceHolder.context)
                .setMediaCodecSelector(selector)
                .setAllowedJoiningTimeMs(0)
                .setEventHandler(eventHandler)
                .setEventListener(videoRendererEventListener)
                .setMaxDroppedFramesToNotify(0);
        // The audio, text and metadata outputs the player passes in are ignored, since no renderer
        // here consumes them.
        return new Renderer[] {new FrameRenderer(builder, extractor)};
    }
}
