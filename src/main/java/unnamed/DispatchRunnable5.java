/*
 * Carries an owner, a payload and a long, and when run casts them according to kind to make one
 * deferred call: a camera sequence completion, a message emit, shader error reports, a
 * token-guarded callback, subtitle text, a logged video codec and HDR summary, an availability
 * query, a splash label fade, or a first-frame event. Several branches compare value with a
 * counter held by the owner (token, generation, requestSerial) and do nothing when it has moved
 * on, so stale posts are dropped. The wrong owner or payload type for a kind ends in
 * ClassCastException.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.GlUtil;
import androidx.media3.effect.DebugViewShaderProgram;
import androidx.media3.effect.SeparableConvolutionShaderProgram;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.facebook.react.bridge.Promise;
import com.norverix.seeclap.diagnosticai.LocalDiagnosticAIModule;

import java.util.List;

/** Deferred action; {@link #kind} selects what {@link #run()} does with the owner and payload. */
public final class DispatchRunnable5 implements Runnable {
  /**
   * Values 0 to 8 pick a branch in run(); any other value falls to the default branch, which casts
   * owner to ObjectHolder.
   */
  public final int kind;
  /**
   * What this long means depends on kind: a frame number, a token or serial checked against the
   * owner, a duration in milliseconds, or an argument passed through.
   */
  public final long value;
  public final Object owner;
  public final Object payload;

  /**
   * The three constructors differ only in argument order; this one takes a View as owner.
   */
  public DispatchRunnable5(long value, View view, Object payload, int kind) {
    this.kind = kind;
    this.value = value;
    owner = view;
    this.payload = payload;
  }

  public DispatchRunnable5(Object owner, long value, Object payload, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.value = value;
    this.payload = payload;
  }

  public DispatchRunnable5(Object owner, Object payload, long value, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
    this.value = value;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0: {
        CaptureSessionHolder callback = (CaptureSessionHolder) owner;
        CameraCaptureSession captureSession = (CameraCaptureSession) payload;
        // -1 is passed as the sequence id and value as the frame number.
        callback.callback.onCaptureSequenceCompleted(captureSession, -1, value);
        break;
      }
      case 1: {
        SessionHandle itm = (SessionHandle) owner;
        String message = (String) payload;
        MessageSessionState state = itm.state;
        PendingCall pending = state.pending;
        // The message is dropped only when a pending call exists and has already completed.
        if (pending == null || !pending.completed.get()) {
            ((MessageSink) state.channel.sink).emit(value, message);
        }
        break;
      }
      case 2:
        DebugViewShaderProgram.reportError((DebugViewShaderProgram) owner, (Exception) payload, value);
        break;
      case 3: {
        TokenedAction task = (TokenedAction) owner;
        ClockSupplier callback = (ClockSupplier) payload;
        // Runs the callback only if the task's token is unchanged since this was posted.
        if (value == task.token) {
            callback.invoke();
        }
        break;
      }
      case 4: {
        SubtitleOverlay overlay = (SubtitleOverlay) owner;
        SpannableStringBuilder text = (SpannableStringBuilder) payload;
        if (value == overlay.generation) {
            // Attached overlays show the text at once; detached ones keep it in pendingText for
            // later.
            if (overlay.isAttachedToWindow()) {
                overlay.applyText(text);
            } else {
                overlay.pendingText = text;
            }
        }
        break;
      }
      case 5: {
        VideoPlayerView2 view = (VideoPlayerView2) owner;
        CodecProbe probe = (CodecProbe) payload;
        // A newer request serial means this probe is stale and everything below is skipped.
        if (value != view.requestSerial) break;
        Format info = probe.format;
        String sampleMime = info.sampleMimeType;
        ColorInfo colorInfo = info.colorInfo;
        String codecs = info.codecs;
        String label;
        if (sampleMime == null) {
            label = null;
        } else if (sampleMime.equals("video/dolby-vision")) {
            String profile = "";
            // The second dot-separated segment of codecs is read as a base-10 profile number; a
            // missing or non-numeric segment leaves profile empty.
            String vt = codecs != null ? (String) ListUtils.getOrNull(1, StringUtils.split(codecs, new char[]{'.'})) : null;
            Number levelNum = vt != null ? StringMatch.toIntOrNull(10, vt) : null;
            if (levelNum != null) profile = Hashing.withNumber(levelNum.intValue(), " P");
            // A decoder that is itself Dolby Vision gives "Dolby Vision" plus the profile;
            // otherwise the label shows the DV stream mapped with an arrow to the decoder's
            // description.
            label = (probe.decoderMime.equals("video/dolby-vision")) ? "Dolby Vision" + profile
                : "DV" + profile + " → " + MimeLabels.describe(probe.decoderMime);
        } else {
            Integer transfer = colorInfo != null ? Integer.valueOf(colorInfo.colorTransfer) : null;
            String suffix = "";
            // In media3, transfer 6 is ST 2084 (PQ) and 7 is HLG; any other transfer adds no
            // suffix.
            if (transfer != null && transfer == 6) {
                suffix = " HDR10";
            } else if (transfer != null && transfer == 7) {
                suffix = " HLG";
            }
            label = MimeLabels.describe(sampleMime) + suffix;
        }

        String decoders = "none";
        // An empty decoder list shows "none" and any Throwable from the query shows "?", so the
        // log line is always written.
        try {
            List dvList = DecoderQuery.queryDecoders("video/dolby-vision", false, false);
            decoders = ListUtils.joinToString(dvList, " ", null, null, new Separator(9), 30);
            if (decoders.length() == 0) decoders = "none";
        } catch (Throwable e) {
            decoders = "?";
        }

        Object displayService = view.getContext().getSystemService("display");
        DisplayManager dm = displayService instanceof DisplayManager ? (DisplayManager) displayService : null;

        // Display 0 is the default display.
        Display display = dm != null ? dm.getDisplay(0) : null;

        String hdrTypes = "?";
        Display.HdrCapabilities hdr = display != null ? display.getHdrCapabilities() : null;
        int[] hdrTypesArr;
        if (hdr != null) {
            hdrTypesArr = hdr.getSupportedHdrTypes();
            if (hdrTypesArr != null) hdrTypes = ArrayUtils2.joinToString(hdrTypesArr, null, 63);
        }

        Boolean isHdr = null;
        // Display.isHdr needs API 26; on older devices isHdr stays null and the log shows "null".
        if (Build.VERSION.SDK_INT >= 26) {
            if (display != null) isHdr = display.isHdr();
        }

        Integer transfer2 = colorInfo != null ? Integer.valueOf(colorInfo.colorTransfer) : null;

        StringBuilder bl = new StringBuilder();
        bl.append("video codec: input=");
        bl.append(info.sampleMimeType).append(" codecs=").append(codecs).append(" ");
        bl.append(info.width);
        bl.append("x");
        bl.append(info.height);
        bl.append(" transfer=");
        bl.append(transfer2);
        bl.append(" → decoder=").append(probe.decoderName);
        bl.append(" as ").append(probe.decoderMime);
        bl.append(" label=\"").append(label).append("\"");
        bl.append(" | dvDecoders=").append(decoders);
        bl.append(" | display.isHdr=").append(isHdr);
        bl.append(" hdrTypes=[").append(hdrTypes).append("]");
        Log.i("SeeClapExo", bl.toString());

        // Only a changed label re-emits the player's current size, and only when both its
        // dimensions are above zero.
        if (!ObjectEquality.areEqual(label, view.videoFormat)) {
            view.videoFormat = label;

            ExoPlayer player = view.player;
            if (player != null) {
              VideoSize videoSize = player.getVideoSize();
              if (videoSize != null) {
                int width = videoSize.width;
                if (width > 0 && videoSize.height > 0) {
                  view.emitVideoSize(width, videoSize.height);
                }
              }
            }
        }
        break;
      }
      case 6: {
        LocalDiagnosticAIModule.invokeGetAvailability((LocalDiagnosticAIModule) owner, value, (Promise) payload);
        break;
      }
      case 7: {
        SeparableConvolutionShaderProgram.reportError((SeparableConvolutionShaderProgram) owner,
            (GlUtil.GlException) payload, value);
        break;
      }
      case 8: {
        SplashView splash = (SplashView) owner;
        splash.labelInfo = (LabelInfo) payload;
        splash.labelDirty = true;
        // Start and duration are both in nanoseconds: value 250 ms becomes 250,000,000 ns, and -5
        // becomes 0.
        splash.labelStartNanos = System.nanoTime();
        // value is in milliseconds; negative durations count as zero
        splash.labelFadeDuration = (value < 0L ? 0L : value) * 1000000L;
        break;
      }
      default: {
        // Any kind outside 0 to 8 lands here, so owner must be an ObjectHolder wrapping a
        // PlayerRef.
        PlayerRef playerRef = (PlayerRef) ((ObjectHolder) owner).value;
        String str = Tags.TAG;
        MediaPlayerInstance mediaPlayerInstance = playerRef.player;
        EventRegistry eventRegistry = mediaPlayerInstance.eventRegistry;
        AnalyticsListener.EventTime beginBatch = eventRegistry.beginBatch();
        // Event 26 is batched to the analytics registry with the payload and value; the
        // rendered-first-frame listener call follows only when the payload is the player's active
        // surface.
        eventRegistry.dispatch(beginBatch, 26, new BatchedEvent(beginBatch, payload, value));
        if (mediaPlayerInstance.activeSurface == payload) {
            mediaPlayerInstance.listeners.sendEvent(26, Player.Listener::onRenderedFirstFrame);
        }
        break;
      }
    }
  }
}
