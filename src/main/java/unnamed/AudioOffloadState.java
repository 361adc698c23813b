package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MimeTypes;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.audio.AudioCapabilities;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.metadata.MetadataOutput;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The renderers of a player view's player. The FFmpeg audio renderer sits after the platform
 * ones; once offloadEnabled is set (a TrueHD track failed on the platform decoder), platform
 * decoders are no longer offered for TrueHD, so the next prepare decodes it in software.
 * disablePassthrough keeps the audio output to PCM; dolbyVision lets Dolby Vision video fall back
 * to a decoder of its base layer. The first change of audio outputs runs onOutputsChanged on the
 * main thread; the watch then ends, as the player it was made for is rebuilt with a new factory.
 */
public final class AudioOffloadState extends DefaultRenderersFactory {
    public final Context context;
    public final boolean disablePassthrough;
    public final boolean dolbyVision;
    public final Runnable onOutputsChanged;
    /** Set once TrueHD is decoded in software. */
    public final AtomicBoolean offloadEnabled = new AtomicBoolean(false);
    public AudioDeviceCallback deviceCallback;

    public AudioOffloadState(Context context, boolean disablePassthrough, boolean dolbyVision, Runnable onOutputsChanged) {
        super(context);
        this.context = context;
        this.disablePassthrough = disablePassthrough;
        this.dolbyVision = dolbyVision;
        this.onOutputsChanged = onOutputsChanged;
        setExtensionRendererMode(EXTENSION_RENDERER_MODE_ON);
        setEnableDecoderFallback(true);
        setMediaCodecSelector(this::decoderInfos);
    }

    private List<MediaCodecInfo> decoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException {
        if (offloadEnabled.get() && MimeTypes.AUDIO_TRUEHD.equals(mimeType)) {
            return Collections.emptyList();
        }
        List<MediaCodecInfo> infos = MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        if (!dolbyVision || !MimeTypes.VIDEO_DOLBY_VISION.equals(mimeType) || !infos.isEmpty()) {
            return infos;
        }
        // No Dolby Vision decoder: profiles 8 and 9 carry an HEVC or AVC base layer.
        List<MediaCodecInfo> fallback = new ArrayList<>(MediaCodecSelector.DEFAULT.getDecoderInfos(MimeTypes.VIDEO_H265, requiresSecureDecoder, requiresTunnelingDecoder));
        fallback.addAll(MediaCodecSelector.DEFAULT.getDecoderInfos(MimeTypes.VIDEO_H264, requiresSecureDecoder, requiresTunnelingDecoder));
        return fallback;
    }

    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        if (!disablePassthrough) {
            return super.buildAudioSink(context, enableFloatOutput, enableAudioTrackPlaybackParams);
        }
        return new DefaultAudioSink.Builder(context)
                .setAudioCapabilities(AudioCapabilities.DEFAULT_AUDIO_CAPABILITIES)
                .setEnableFloatOutput(enableFloatOutput)
                .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                .build();
    }

    @Override
    public Renderer[] createRenderers(android.os.Handler eventHandler, VideoRendererEventListener videoListener,
            AudioRendererEventListener audioListener, TextOutput textOutput, MetadataOutput metadataOutput) {
        Renderer[] renderers = super.createRenderers(eventHandler, videoListener, audioListener, textOutput, metadataOutput);
        watchOutputs();
        return renderers;
    }

    /** Passthrough depends on the outputs, so only a passthrough player watches them. */
    private void watchOutputs() {
        if (disablePassthrough || deviceCallback != null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        AudioDeviceCallback callback = new AudioDeviceCallback() {
            // Registering reports the outputs already there; that first report is no change.
            private boolean initialReported;

            @Override
            public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
                if (!initialReported) {
                    initialReported = true;
                    return;
                }
                if (hasDigitalOutput(addedDevices)) {
                    outputsChanged(audioManager, this, mainHandler);
                }
            }

            @Override
            public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
                if (hasDigitalOutput(removedDevices)) {
                    outputsChanged(audioManager, this, mainHandler);
                }
            }
        };
        deviceCallback = callback;
        audioManager.registerAudioDeviceCallback(callback, mainHandler);
    }

    private void outputsChanged(AudioManager audioManager, AudioDeviceCallback callback, Handler mainHandler) {
        audioManager.unregisterAudioDeviceCallback(callback);
        mainHandler.post(onOutputsChanged);
    }

    private static boolean hasDigitalOutput(AudioDeviceInfo[] devices) {
        for (AudioDeviceInfo device : devices) {
            if (!device.isSink()) {
                continue;
            }
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_HDMI || type == AudioDeviceInfo.TYPE_HDMI_ARC
                    || type == AudioDeviceInfo.TYPE_HDMI_EARC || type == AudioDeviceInfo.TYPE_LINE_DIGITAL) {
                return true;
            }
        }
        return false;
    }
}
