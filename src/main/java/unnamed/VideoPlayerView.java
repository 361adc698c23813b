/*
 * Plays a media URL through LibVLC inside a React Native FrameLayout, and reports errors as
 * "onVideoError" events. setSource parses the props and either rechecks only the entitlement or
 * starts a new playback: it increments generation, releases the old player, runs loadSource and
 * then startPlayback. loadSource gates each remote URL on an entitlement verification, and arms
 * expiry and retry timers on a main-looper handler. startPlayback builds LibVLC options, media,
 * headers, proxy and subtitles, and drops the start if generation has changed. onSizeChanged and
 * updateVideoLayout compute a centred video rectangle for the resize mode, and layoutSurfaces
 * places every SurfaceView into it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;
import org.videolan.libvlc.util.VLCVideoLayout;

public final class VideoPlayerView extends FrameLayout
{
   // ── Libération du lecteur en arrière-plan ────────────────────────────────

   public static final ExecutorService playbackExecutor =
      Executors.newSingleThreadExecutor(new NamedThreadFactory(16));

   // ── Rendu vidéo VLC ───────────────────────────────────────────────────────

   public final VLCVideoLayout videoLayout;

   /**
    * Counts the 100 ms re-polls made by updateVideoLayout while the track or view size is unknown.
    * The count stops at 30 (about 3 s) and returns to 0 once a rectangle is computed.
    */
   public int sizeRetryCount = 0;


   // ── Entitlement ───────────────────────────────────────────────────────────

   public final ThemedReactContext context;

   public final EntitlementChecker entitlementChecker;

   public String entitlementToken;

   public String entitlementSub;

   /**
    * Set when the entitlement is rejected, and cleared by every accepting branch of loadSource.
    * failWithError reads the old value so that "onVideoError" is sent only on the first failure in
    * a row.
    */
   public boolean entitlementFailed;

   /**
    * A non-null handle switches loadSource to entitlementChecker.startRewarded, but only when
    * verification is granted or denied as "expired".
    */
   public String rewardHandle;

   public boolean live;

   /**
    * An expiry is scheduled this long (3 minutes) after the first grant. Later grants keep the
    * same deadline.
    */
   public final long expiryDurationMs;

   /**
    * After a pending verification, retryRunnable runs again after this delay (30 s).
    */
   public final long retryDelayMs;

   /**
    * All timers and delayed starts go through this main-thread handler. removeCallbacks only works
    * because the same runnable instances are posted each time.
    */
   public final Handler handler;

   public MediaPlayer player;

   public LibVLC libVlc;

   public boolean paused;
   public boolean muted;
   public boolean audioPassthrough;
   /**
    * When true, startPlayback sets the volume to 0, whatever the values of preview and muted.
    */
   public boolean forceSilent;

   /**
    * Cleared by setSource each time a new stream is loaded.
    */
   public boolean hasError;
   public boolean hasPrepared;
   public boolean hasRendered;
   public boolean hasFirstFrame;

   /**
    * "aspect_to_fill" stretches the video to the view and "aspect_fill" covers the view, cropping
    * what overflows. Any other value, null included, fits the whole video inside the view.
    */
   public String resizeMode;

   // ── Source ────────────────────────────────────────────────────────────────

   public String sourceUrl;
   /**
    * Each entry becomes an ":http-header=" option on the Media.
    */
   public Map headers;
   public boolean preview;

   public float startPositionSec;
   public List externalSubtitles;
   /**
    * Joined form of the subtitle list. setSource compares it to detect subtitle changes without
    * comparing the list itself.
    */
   public String subtitleSignature;

   public SubtitleStyle subtitleStyle;

   /**
    * Null means no proxy option is added to the Media.
    */
   public ProxyCredentials proxyConfig;

   // ── Lifecycle ─────────────────────────────────────────────────────────────

   public long generation;

   public ParcelFileDescriptor fileDescriptor;
   /**
    * The rectangle is in view coordinates and is written only by updateVideoLayout. It can have
    * negative offsets when aspect_fill crops, and applyLayout ignores it until videoSizeKnown is
    * true.
    */
   public boolean videoSizeKnown;
   public int videoLeft;
   public int videoTop;
   public int videoRight;
   public int videoBottom;
   /**
    * Stops layoutRunnable from being posted again while a post is outstanding.
    */
   public boolean layoutPending;
   /**
    * Whole seconds; 0 makes startPlayback use its 1500 ms default.
    */
   public int minBufferSec;
   public final VideoViewRunnable layoutRunnable;
   public final TimedRunnable expiryRunnable;
   public final TimedRunnable retryRunnable;

   /**
    * Absolute elapsedRealtime value in ms, with 0 meaning no expiry is armed.
    */
   public long expiryDeadline;

   public final DispatchingCallback eventListener;

   public final VideoViewRunnable startRunnable;

   public final TimedRunnable positionRunnable;

   /**
    * Walks the view tree from videoLayout depth-first. Each SurfaceView at any depth is measured
    * exactly at width by height and laid out at the owner's video rectangle, while other views are
    * only descended into.
    */
   public static final void layoutSurfaces(int width, int height, VideoPlayerView owner, View view) {
      if (view instanceof SurfaceView) {
         view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
         view.layout(owner.videoLeft, owner.videoTop, owner.videoRight, owner.videoBottom);
      }
      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) view;
         int childCount = group.getChildCount();

         for (int i = 0; i < childCount; i++) {
            View child = group.getChildAt(i);
            layoutSurfaces(width, height, owner, child);
         }
      }
   }

   /**
    * muted and audioPassthrough start true, which matches the defaults setSource applies when
    * those props are absent.
    */
   public VideoPlayerView(ThemedReactContext context)
   {
      super((Context) context);
      this.context = context;
      this.layoutRunnable = new VideoViewRunnable(this, 1);
      this.handler = new Handler(Looper.getMainLooper());

      this.videoLayout = new VLCVideoLayout(context);

      this.entitlementChecker =
         new EntitlementChecker((Context) Objects.requireNonNull(this.getContext()), new EntitlementFailureCallback(this, 4));
      this.expiryDurationMs = 180_000L;
      this.retryDelayMs = 30_000L;
      this.expiryRunnable = new TimedRunnable(this, 0);
      this.retryRunnable = new TimedRunnable(this, 1);
      // Non-null empty defaults let the first setSource compare headers and subtitles without null
      // checks.
      this.headers = kotlin.collections.MapsKt.emptyMap();
      this.externalSubtitles = kotlin.collections.EmptyList.INSTANCE;
      this.subtitleSignature = "";
      this.muted = true;
      this.audioPassthrough = true;

      // Fond noir
      this.setBackgroundColor(/*$FF000000*/ -16777216);
      // -1 is MATCH_PARENT, so the VLC layout fills the view in both directions.
      this.addView(this.videoLayout, new LayoutParams(-1, -1));
      this.eventListener = new DispatchingCallback(this, 12);
      this.startRunnable = new VideoViewRunnable(this, 2);
      this.positionRunnable = new TimedRunnable(this, 2);
   }

   /**
    * Returns whether playback may go ahead. Null and local sources always pass. A remote source
    * passes when granted, pending or expired, and for the rewarded flow it returns the result of
    * startRewarded. Any other denial emits code 8; with failOnInvalid set, failWithError also
    * releases the player.
    */
   public final boolean loadSource(boolean failOnInvalid) {
      String sourceUrl = this.sourceUrl;
      EntitlementChecker entitlementChecker = this.entitlementChecker;
      // With no source there is nothing to verify, so timers are cleared and the call succeeds.
      if (sourceUrl == null) {
         this.cancelExpiry();
         this.cancelRetry();
         return true;
      } else if (!StringMatch.startsWith(sourceUrl, "/", false) && !StringMatch.startsWith(
          sourceUrl,
          "file://",
          false
      )
          && !StringMatch.startsWith(sourceUrl, "content://", false)) {
         ConfigKey config = EntitlementRegistry.configKey;
         EntitlementResult result = EntitlementRegistry.verify(this.entitlementToken, this
             .entitlementSub);
         String rewardHandle = this.rewardHandle;
         boolean isLive = this.live;
         String stream = sourceUrl;
         // The rewarded path is taken only with a handle and a granted or expired result. It
         // replaces the local timers, since the checker then owns the flow.
         if (rewardHandle != null
             && (
             result instanceof EntitlementGranted
                 || result instanceof EntitlementDenied
                 && ((EntitlementDenied) result).reason.equals("expired"))) {
            this.cancelExpiry();
            this.cancelRetry();
            this.entitlementFailed = false;
            return entitlementChecker.startRewarded(rewardHandle, stream, isLive);
         } else {
            // Stops any earlier rewarded flow before the result is handled locally.
            entitlementChecker.cancel();
            // A pending result still allows playback, and re-verification is retried after
            // retryDelayMs without arming an expiry.
            if (result instanceof EntitlementPending) {
               this.cancelExpiry();
               this.handler.removeCallbacks((Runnable) this.retryRunnable);
               this.handler.postDelayed((Runnable) this.retryRunnable, this.retryDelayMs);
               this.entitlementFailed = false;
               return true;
            } else if (result instanceof EntitlementGranted) {
               this.cancelRetry();
               this.entitlementFailed = false;
               // A grant arms the expiry, which keeps any deadline already set.
               this.scheduleExpiry();
               return true;
            } else if (result instanceof EntitlementDenied) {
               String reason = ((EntitlementDenied) result).reason;
               Log.w("Entitlement", "token invalide: " + reason);
               // An expired denial is handled like a grant: playback continues and the expiry
               // timer is armed.
               if (reason.equals("expired")) {
                  this.cancelRetry();
                  this.entitlementFailed = false;
                  this.scheduleExpiry();
                  return true;
               } else {
                  this.cancelExpiry();
                  this.cancelRetry();
                  // failWithError sends the event at most once and tears down the player. The
                  // other branch sends code 8 every time and leaves the player as it is.
                  if (failOnInvalid) {
                     this.failWithError(null);
                     return false;
                  } else {
                     this.entitlementFailed = true;
                     WritableMap event = Arguments.createMap();
                     event.putInt("code", 8);
                     event.putString("error", "[entitlement_invalid]");
                     this.emitEvent("onVideoError", event);
                     return false;
                  }
               }
            } else {
               // Reached only for a result type other than granted, pending or denied.
               Diagnostics.unreachable();
               return false;
            }
         }
      } else {
         entitlementChecker.cancel();
         this.cancelExpiry();
         this.cancelRetry();
         this.entitlementFailed = false;
         return true;
      }
   }

   /**
    * Converts seconds to ms and clamps to the media length when the length is known. For example,
    * 12.5 gives 12500 ms, or the length if that is 10000.
    */
   public final void seekTo(float positionSec) {
      if (player == null) return;
      long ms = (long) (positionSec * 1000.0f);
      if (player.getLength() > 0) ms = Math.min(ms, player.getLength());

      player.setTime(ms);
   }

   /**
    * n below 1 counts as 1 s, and the target never goes below 0. For example, with n 0 and forward
    * false from 4500 ms, the target is 3500 ms.
    */
   public final void seekBy(int n, boolean forward) {
      if (player == null) return;
      long seconds = (long) Math.max(1, n);
      long ms = forward
         ? player.getTime() + seconds * 1000L
         : player.getTime() - seconds * 1000L;
      player.setTime(ms < 0 ? 0 : ms);
   }

   /**
    * A gen that no longer matches (after a later setSource or failWithError) aborts the start. The
    * check is repeated after loadSource(true), because that call can itself change the generation.
    */
   public final void startPlayback(long gen) {
      if (gen != this.generation || !this.loadSource(true) || gen != this.generation) return;
      String url = this.sourceUrl;
      if (url == null) return;

      ArrayList<String> options;
      // Preview uses small caches, turns off subtitles and statistics, and skips frames, which
      // keeps thumbnail playback light.
      if (preview) {
         options = kotlin.collections.CollectionsKt.arrayListOf(new String[]{
            "--network-caching=150",
            "--live-caching=100",
            "--file-caching=150",
            "--no-spu",
            "--no-sub-autodetect-file",
            "--no-stats",
            "--clock-jitter=0",
            "--clock-synchro=0",
            "--avcodec-skip-frame=1",
            "--avcodec-skip-idct=1"
         });
      } else {
         // Chemin non-preview
         int bufferMs =
            this.minBufferSec > 0 ? this.minBufferSec * 1000 : 1500; // 1.5s par défaut
         // The same buffer value feeds network, file and live caching. For example, minBufferSec 4
         // gives 4000 for each option.
         options = kotlin.collections.CollectionsKt.arrayListOf(new String[]{
            Hashing.format(
               bufferMs,
               "--network-caching="
            ),
            Hashing.format(bufferMs, "--file-caching="),
            Hashing.format(bufferMs, "--live-caching=")
         });
      }

      // Preview muet → audio désactivé côté LibVLC ; sinon le volume est
      // réglé plus bas via setVolume().
      if (preview && muted) {
         // Together with the volume of 0 set later, this keeps a muted preview silent.
         options.add("--no-audio");
      }


      if (!preview) {
         SubtitleStyle style = this.subtitleStyle;
         if (style != null) {
            // Holds the view height in pixels rather than a font size. It is used only for the
            // subtitle margin below.
            int fontSize = getHeight();
            // The relative font size is 216 / style.fontSize, rounded and kept within 4..40; for
            // example, a size of 12 gives 18.
            double size = 216.0 / (double) style.fontSize;
            int fontSizeScaled = kotlin.math.MathKt.roundToInt(size);
            int sized = MathUtils.clampInt(fontSizeScaled, 4, 40);
            String sizeStr = Hashing.format(sized, "--freetype-rel-fontsize=");



            String bold = style.bold ? "--freetype-bold" : "--no-freetype-bold";



            String color = Hashing.format(
                style.textColor,
                "--freetype-color="
            );

            // The subtitle background colour is fixed, and only its opacity comes from the style.
            String bgColor = "--freetype-background-color=0";
            String bgOpacity = Hashing.format(style.backgroundOpacity, "--freetype-background-opacity=");
            ArrayList<String> subOptions = kotlin.collections.CollectionsKt.arrayListOf(new String[]{sizeStr, bold, color, bgColor, bgOpacity});
            // The margin is scaled by view height over 216 and is skipped before the first layout.
            // For example, bottomMargin 20 in a view 1080 high gives a margin of 100.
            if (fontSize > 0) {
               double marginBase = 216.0;

               double margin = style.bottomMargin * fontSize / marginBase;
               subOptions.add("--sub-margin=" + kotlin.math.MathKt.roundToInt(margin));
            }
            options.addAll(subOptions);
         }
      }

      // A new LibVLC instance is made for each start, because these options are fixed once it is
      // created.
      LibVLC libVlc = new LibVLC(
          Objects.requireNonNull(this.context),
          options
      );
      this.libVlc = libVlc;


      MediaPlayer player = new MediaPlayer(libVlc);
      this.player = player;

      player.attachViews(this.videoLayout, null, true, false);

      // Before the first layout the window size is left for onSizeChanged to set.
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         try {
            IVLCVout vlcVout = player.getVLCVout();
            if (vlcVout != null) vlcVout.setWindowSize(this.getWidth(), this.getHeight());
         } catch (Throwable ignored) {
         }
      }
      // audioPassthrough false turns off digital audio output on the player.
      if (!audioPassthrough) {
         try { player.setAudioDigitalOutputEnabled(false); } catch (Throwable ignored) {}
      }


      ParcelFileDescriptor pfd = null;

      if (StringMatch.startsWith(url, "content://", false))
      {
         Context ctx = this.getContext();
         try
         {
            pfd = StringMatch.startsWith(url, "content://", false)
                ? ctx.getContentResolver().openFileDescriptor(Uri.parse(url), "r")
                : ParcelFileDescriptor.open(new File(url), ParcelFileDescriptor.MODE_READ_ONLY);
         }
         catch (final Exception unused)
         {
            // Descripteur indisponible : signalé juste après
         }
      }

      if (StringMatch.startsWith(url, "content://", false)) {
         ParcelFileDescriptor fd2 = pfd;
         // A descriptor that cannot be opened sends code 1 and returns before any Media is set.
         // The player created above stays in this.player.
         if (fd2 == null) {
            WritableMap event = Arguments.createMap();
            event.putInt("code", 1);
            event.putString("error", "Local media unavailable");
            emitEvent("onVideoError", event);
            return;
         } else {
            this.fileDescriptor = fd2;
         }
      } else {
         // For every other scheme pfd is still null here, so no descriptor is kept.
         this.fileDescriptor = pfd;
      }

      // The Media comes from the descriptor when one is open, from a File URI for absolute paths,
      // and otherwise from the parsed URL.
      Media media = this.fileDescriptor != null
          ? new Media(libVlc, this.fileDescriptor.getFileDescriptor())
          : (StringMatch.startsWith(url, "/", false)
              ? new Media(libVlc, Uri.fromFile(new File(url)))
              : new Media(libVlc, Uri.parse(url)));

      // Décodage logiciel en preview (miniature)
      if (preview) {
         media.setHWDecoderEnabled(false, false);
      }

      Iterator headerIterator = this.headers.entrySet().iterator();

      while (headerIterator.hasNext()) {
         Map.Entry header = (Map.Entry) headerIterator.next();
         // For example, the entry Referer to x becomes ":http-header=Referer: x".
         media.addOption(":http-header=" + (String) header.getKey() + ": " + (String) header.getValue());
      }

      ProxyCredentials proxy = this.proxyConfig;
      if (proxy != null) {
         int port = proxy.port;
         String host = proxy.host;
         String password = proxy.password;
         String username = proxy.username;
         // A SOCKS proxy sends its credentials only when the username is non-empty, with an empty
         // password if none is given. An HTTP proxy embeds the username as "user@host:port" and
         // adds the password only when it is non-empty.
         if (proxy.socks) {
            media.addOption(":socks=" + host + ":" + port);
            if (username != null && username.length() != 0) {
               media.addOption(":socks-user=" + username);
               String p = password != null ? password : "";
               media.addOption(":socks-pwd=" + p);
            }
         } else {
            String userPrefix = (username != null && username.length() != 0) ? username + "@" : "";
            // For example, user u, host p and port 8080 give ":http-proxy=u@p:8080".
            media.addOption(":http-proxy=" + userPrefix + host + ":" + port);
            if (password != null && password.length() != 0) {
               media.addOption(":http-proxy-pwd=" + password);
            }
         }
      }

      if (!preview) {
         Iterator subIterator = this.externalSubtitles.iterator();
         while (subIterator.hasNext()) {
            ExternalSubtitle subtitle = (ExternalSubtitle) subIterator.next();
            // Each external subtitle URL is attached as a subtitle slave with priority 4, and only
            // outside preview.
            media.addSlave(new IMedia.Slave(IMedia.Slave.Type.Subtitle, 4, subtitle.url));
         }
      }

      player.setMedia(media);
      // The local reference is dropped once the Media has been handed to the player.
      media.release();

      player.setEventListener(this.eventListener);
      // The volume is 0 when forceSilent is set or for a muted preview, and 100 otherwise.
      boolean silent = this.forceSilent
          || (this.preview && this.muted);
      player.setVolume(silent ? 0 : 100);
      if (!this.paused) {
         player.play();
      }

      // The seek to the start position is posted 300 ms after play, outside preview only.
      if (this.startPositionSec > 0.0F && !this.preview) {
         this.handler.postDelayed(new VideoViewRunnable(this, 0), 300L);
      }

      if (!this.preview) {
         // Removing the runnable first leaves at most one position update pending.
         this.handler.removeCallbacks(this.positionRunnable);
         this.handler.postDelayed(this.positionRunnable, 500L);
      }
   }

   /**
    * Clears the fields first, so that later calls see no player. The player is silenced and
    * detached here under try, and the native release, descriptor included, runs on the
    * single-thread playbackExecutor. That executor runs the teardowns one at a time, in the order
    * they were queued.
    */
   public final void releasePlayer() {
      this.entitlementChecker.cancel();
      MediaPlayer player = this.player;
      LibVLC libVlc = this.libVlc;
      this.player = null;
      this.libVlc = null;
      this.cancelExpiry();
      this.cancelRetry();
      // When nothing was created, the method returns before fileDescriptor is touched.
      if (player == null && libVlc == null) return;

      if (player != null) {
         try { player.setEventListener(null); } catch (Throwable ignored) {}
         try { player.setVolume(0); } catch (Throwable ignored) {}
         try { if (player.isPlaying()) player.pause(); } catch (Throwable ignored) {}
         try { player.detachViews(); } catch (Throwable ignored) {}
      }
      ParcelFileDescriptor fd = this.fileDescriptor;
      this.fileDescriptor = null;
      playbackExecutor.execute(new DetachTask(3, player, libVlc, fd));
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldW, int oldH) {
      super.onSizeChanged(w, h, oldW, oldH);
      // Zero sizes are ignored. After updateVideoLayout, the vout window is set to the full view
      // size.
      if (w > 0 && h > 0) {
         if (!this.layoutPending) {
            this.layoutPending = true;
            this.post(this.layoutRunnable);
         }

         this.updateVideoLayout();
         try {
            MediaPlayer player = this.player;
            if (player != null) {
               IVLCVout vlcVout = player.getVLCVout();
               if (vlcVout != null) {
                  vlcVout.setWindowSize(w, h);
               }
            }
         } catch (Throwable ignored) {
         }
      }
   }

   @Override
   public final void requestLayout() {
      super.requestLayout();
      // While layoutPending is true, repeated layout requests post layoutRunnable only once.
      if (!this.layoutPending) {
         this.layoutPending = true;
         this.post((Runnable) this.layoutRunnable);
      }
   }

   /**
    * Computes the centred video rectangle from the track size, the sample aspect ratio and
    * resizeMode, then lays out the surfaces. While the track or the sizes are unknown, it re-posts
    * itself every 100 ms, up to 30 times.
    */
   public final void updateVideoLayout() {
      MediaPlayer player = this.player;
      if (player == null) return;
      Handler handler = this.handler;

      IVLCVout effectiveOut = null;
      IMedia.VideoTrack track = null;
      try { track = player.getCurrentVideoTrack(); } catch (Throwable ignored) {}
      if (track == null) {
         if (this.sizeRetryCount < 30) {
            this.sizeRetryCount++;
            handler.postDelayed(new VideoViewRunnable(this, 3), 100L);
            return;
         }
         return;
      }
      if (track.width <= 0 || track.height <= 0 || this.getWidth() <= 0 || this.getHeight() <= 0) {
         if (this.sizeRetryCount < 30) {
            this.sizeRetryCount++;
            handler.postDelayed(new VideoViewRunnable(this, 3), 100L);
         }
         return;
      }
      this.sizeRetryCount = 0;

      // A missing or zero sample aspect ratio counts as square pixels.
      int sarNum = track.sarNum > 0 ? track.sarNum : 1;
      int sarDen = track.sarDen > 0 ? track.sarDen : 1;
      // For example, 720x576 with SAR 16:15 gives 768/576, about 1.333.
      double videoRatio = ((double) track.width * sarNum / sarDen) / track.height;
      double screenRatio = (double) this.getWidth() / (double) this.getHeight();

      Pair<Integer, Integer> size;
      String mode = this.resizeMode;
      if (ObjectEquality.areEqual(mode, "aspect_to_fill")) {
         size = new Pair<>(this.getWidth(), this.getHeight());
      } else if (ObjectEquality.areEqual(mode, "aspect_fill")) {
         if (videoRatio > screenRatio)
            size = new Pair<>((int)(this.getHeight() * videoRatio), this.getHeight());
         else
            size = new Pair<>(this.getWidth(), (int)(this.getWidth() / videoRatio));
      } else {
         // Fit example: a 1080x1920 view (ratio 0.5625) with 16:9 video takes the first branch,
         // giving 1080x607 with videoTop (1920-607)/2 = 656. With aspect_fill the size would be
         // 3413x1920, giving videoLeft (1080-3413)/2 = -1166.
         if (videoRatio > screenRatio)
            size = new Pair<>(this.getWidth(), (int)(this.getWidth() / videoRatio));
         else
            size = new Pair<>((int)(this.getHeight() * videoRatio), this.getHeight());
      }

      int vw = (int) size.getFirst();
      int vh = (int) size.getSecond();
      this.videoLeft = (this.getWidth() - vw) / 2;
      this.videoTop = (this.getHeight() - vh) / 2;
      this.videoRight = this.videoLeft + vw;
      this.videoBottom = this.videoTop + vh;
      this.videoSizeKnown = true;

      try {
         effectiveOut = player.getVLCVout();
         if (effectiveOut != null) effectiveOut.setWindowSize(vw, vh);
      } catch (Throwable ignored) {}
      // Clearing the aspect ratio and setting scale 0 leaves sizing to the window given to the
      // vout just above.
      try { player.setAspectRatio(null); } catch (Throwable ignored) {}
      try { player.setScale(0.0f); } catch (Throwable ignored) {}

      this.applyLayout();
      handler.post(new VideoViewRunnable(this, 4));
   }

   public final void applyLayout() {
      if (!this.videoSizeKnown) return;
      // A zero-area or unknown rectangle skips layout.
      int w = this.videoRight - this.videoLeft;
      int h = this.videoBottom - this.videoTop;
      if (w <= 0 || h <= 0) return;
      layoutSurfaces(w, h, this, this.videoLayout);
   }

   /**
    * Keeps an existing deadline, so that repeated grants do not extend it. For example, a first
    * call at 10000 ms sets 190000, and a call at 100000 waits 90000. The delay never drops below 1
    * ms.
    */
   public final void scheduleExpiry() {
      if (this.expiryDeadline <= 0L) {
         this.expiryDeadline =
            android.os.SystemClock
               .elapsedRealtime()
               + this.expiryDurationMs;
      }
      this.handler.removeCallbacks(this.expiryRunnable);
      long remaining =
         this.expiryDeadline
            - android.os.SystemClock.elapsedRealtime();
      this.handler.postDelayed(
         this.expiryRunnable,
         remaining < 1L ? 1L : remaining
      );
   }

   /**
    * The order matters. Timers are cancelled and generation is incremented before the release, so
    * pending starts holding the old gen are dropped. The error event goes out only if the view was
    * not already failed, and a null message falls back to "[entitlement_invalid]".
    */
   public final void failWithError(String message) {
      this.entitlementChecker.cancel();
      boolean wasFailed = this.entitlementFailed;
      this.entitlementFailed = true;
      this.cancelExpiry();
      this.cancelRetry();
      this.generation += 1L;
      this.handler.removeCallbacks(this.positionRunnable);
      this.handler.removeCallbacks(this.startRunnable);
      if (!wasFailed) {
         WritableMap event = Arguments.createMap();
         event.putInt("code", 8);
         event.putString(
            "error",
            message != null ? message : "[entitlement_invalid]"
         );
         this.emitEvent("onVideoError", event);
      }
      this.releasePlayer();
   }

   public final void cancelExpiry() {
      // Resetting the deadline lets the next scheduleExpiry start a full new period.
      this.expiryDeadline = 0L;
      this.handler.removeCallbacks(this.expiryRunnable);
   }

   public final void cancelRetry() {
      this.handler.removeCallbacks(this.retryRunnable);
   }

   public final void emitEvent(String eventName, WritableMap map) {
      // Events are addressed to this view by its view id.
      EventDispatcher3.dispatch(
         this.context,
         this.getId(),
         eventName,
         map
      );
   }

   // ── Source & props ────────────────────────────────────────────────────────

   public final void setSource(ReadableMap props) {
      // Null props, or a missing or empty url, leave all state unchanged.
      if (props == null) return;

      String url = props.hasKey("url")
          ? props.getString("url")
         : null;
      if (url == null || url.length() == 0) return;

      String entitlementToken =
         (props.hasKey("entitlementToken")
             && !props.isNull("entitlementToken"))
            ? props.getString("entitlementToken")
            : null;

      String entitlementSub =
         (props.hasKey("entitlementSub")
             && !props.isNull("entitlementSub"))
            ? props.getString("entitlementSub")
            : null;

      String rewardHandle =
         (props.hasKey("rewardedPlaybackHandle")
             && !props.isNull("rewardedPlaybackHandle"))
            ? props.getString("rewardedPlaybackHandle")
            : null;

      boolean live =
         props.hasKey("isLive")
            && !props.isNull("isLive")
            && props.getBoolean("isLive");

      // Compared against the current values before any of them are overwritten.
      boolean entitlementChanged =
         !ObjectEquality.areEqual(this.entitlementToken, entitlementToken)
             || !ObjectEquality.areEqual(this.entitlementSub, entitlementSub)
             || !ObjectEquality.areEqual(this.rewardHandle, rewardHandle)
             || this.live != live;

      Map newHeaders = new LinkedHashMap();
      if (props.hasKey("headers")
          && !props.isNull("headers")) {
         ReadableMap headers = props.getMap("headers");
         if (headers != null) {
            ReadableMapKeySetIterator headerIterator = headers.keySetIterator();
            while (headerIterator.hasNextKey()) {
               String key = headerIterator.nextKey();
               // Headers whose value is null are dropped.
               String value = headers.getString(key);
               if (value != null) {
                  newHeaders.put(key, value);
               }
            }
         }
      }

      float newStartPosition = props.hasKey("startPosition")
         ? (float) props.getDouble("startPosition")
         : 0.0F;
      // Stored at once, even when the stream is unchanged, but read only by the next
      // startPlayback.
      this.startPositionSec = newStartPosition;

      List newSubtitles = kotlin.collections.EmptyList.INSTANCE;
      if (props.hasKey("externalSubtitles")
          && !props.isNull("externalSubtitles")) {
         ReadableArray subtitles = props.getArray("externalSubtitles");
         if (subtitles != null) {
            List subList = new ArrayList();

            int index = 0;
            for (int count = subtitles.size(); index < count; ++index) {
               ReadableMap sub = subtitles.getMap(index);
               if (sub == null) continue;

               String subUrl = sub.hasKey("url")
                   ? sub.getString("url")
                  : null;
               if (subUrl == null || subUrl.length() == 0) continue;

               // Without an id, the position is used, skipped entries included. For example, index
               // 2 gives 20002.
               int subId = sub.hasKey("id")
                   ? sub.getInt("id")
                  : index + 20_000;

               String language = sub.hasKey("iso")
                  ? sub.getString("iso")
                  : null;

               String name = sub.hasKey("name")
                  ? sub.getString("name")
                  : null;

               subList.add(new ExternalSubtitle(subUrl, language, subId, name));
            }
            newSubtitles = subList;
         }
      }
      this.externalSubtitles = newSubtitles;

      String subSignature = ListUtils.joinToString(
          this.externalSubtitles,
          "|",
          null,
          null,
          new JoinFormatter(20),
          30
      );
      boolean newPreview = props.hasKey("isPreview")
          && !props.isNull("isPreview")
          && props.getBoolean("isPreview");

      // When these props are absent or null, mute and audioPassthrough default to true and
      // isPreview to false.
      boolean newMuted = !props.hasKey("mute")
          || props.isNull("mute")
          || props.getBoolean("mute");

      boolean newAudioPassthrough = !props.hasKey("audioPassthrough")
          || props.isNull("audioPassthrough")
          || props.getBoolean("audioPassthrough");

      ProxyCredentials proxyConfig = null;
      if (props.hasKey("proxy")
          && !props.isNull("proxy")) {
         ReadableMap proxyMap = props.getMap("proxy");
         if (proxyMap != null) {
            String host = proxyMap.hasKey("host")
                ? proxyMap.getString("host")
               : null;
            int port = proxyMap.hasKey("port")
                ? proxyMap.getInt("port")
               : 0;
            // A proxy is kept only with a non-empty host and a port from 1 to 65535. For example,
            // port 0 gives no proxy.
            if ((host == null || host.length() == 0) || port < 1 || port >= 65536) {
               proxyConfig = null;
            } else {
               // Only "socks5" selects SOCKS; any other or missing protocol means HTTP.
               boolean isSocks = ObjectEquality.areEqual(
                   proxyMap.hasKey("protocol")
                       ? proxyMap.getString("protocol")
                      : null,
                   "socks5"
               );

               String username = proxyMap.hasKey("username") && !proxyMap.isNull("username")
                   ? proxyMap.getString("username")
                  : null;


               String password = proxyMap.hasKey("password") && !proxyMap.isNull("password")
                   ? proxyMap.getString("password")
                  : null;

               proxyConfig = new ProxyCredentials(host, port, isSocks, username, password);
            }
         } else {
            proxyConfig = null;
         }
      }

      // Fractions are truncated and negatives become 0. For example, 2.7 gives 2.
      int newMinBufferSec = props.hasKey("minBufferDurationSecond") && !props.isNull("minBufferDurationSecond")
          ? (int) props.getDouble("minBufferDurationSecond")
         : 0;
      if (newMinBufferSec < 0) newMinBufferSec = 0;
      this.minBufferSec = newMinBufferSec;

      SubtitleStyle style;
      // Preview never uses a subtitle style.
      if (newPreview) {
         style = null;
      } else {
         ReadableMap styleMap = props.hasKey("subtitleStyle") && !props.isNull("subtitleStyle")
             ? props.getMap("subtitleStyle")
             : null;
         style = SubtitleStyleParser.parse(styleMap != null ? styleMap.toHashMap() : null);
      }
      this.subtitleStyle = style;

      // Source inchangée : seul l'entitlement est revérifié, la lecture
      // n'est pas relancée.
      boolean streamUnchanged =
         ObjectEquality.areEqual(this.sourceUrl, url)
            && ObjectEquality.areEqual(this.headers, newHeaders)
            && ObjectEquality.areEqual(this.proxyConfig, proxyConfig)
            && this.preview == newPreview
            && this.muted == newMuted
            && this.audioPassthrough == newAudioPassthrough
            && ObjectEquality.areEqual(this.subtitleSignature, subSignature);

      // The subtitle style, minBufferSec and startPosition are not part of this comparison, so a
      // change to those alone does not restart playback.
      if (streamUnchanged) {
         if (entitlementChanged) {
            this.entitlementToken = entitlementToken;
            this.entitlementSub = entitlementSub;
            this.rewardHandle = rewardHandle;
            this.live = live;
            // An invalid token here goes through failWithError and releases the current player.
            this.loadSource(true);
         }
         return;
      }

      this.entitlementToken = entitlementToken;
      this.entitlementSub = entitlementSub;
      this.rewardHandle = rewardHandle;
      this.live = live;
      this.sourceUrl = url;
      this.headers = newHeaders;
      this.proxyConfig = proxyConfig;
      this.preview = newPreview;
      this.muted = newMuted;
      this.audioPassthrough = newAudioPassthrough;
      this.subtitleSignature = subSignature;
      // This gen identifies the start below, and any later increment makes it stale.
      long gen = ++generation;
      boolean isLocal = StringMatch.startsWith(url, "/", false)
          || StringMatch.startsWith(url, "content://", false);
      boolean needReinit = player != null;
      releasePlayer();
      handler.removeCallbacks(positionRunnable);
      handler.removeCallbacks(startRunnable);
      hasFirstFrame = false;
      hasPrepared = false;
      hasError = false;
      hasRendered = false;
      // With false, an invalid token sends the error but leaves the player released without
      // failing. A pending result still returns true and goes on to start.
      if (!loadSource(false)) return;
      // When an existing player was replaced for a remote, non-preview source, the start is
      // scheduled with gen after 1.5 s. Otherwise it starts at once.
      if (needReinit && !isLocal && !newPreview) {
         handler.postDelayed(new SeekRetryTask(this, gen, 4), 1500);
      } else {
         startPlayback(gen);
      }
   }
}
