/*
 * Hosts a libmpv player inside a React Native view and reports its state back to JavaScript as
 * events. setSource parses the JS source map and applies subtitle styling right away. It reloads
 * only when the URL, headers, proxy or external subtitle key differ from the stored ones;
 * otherwise it only rechecks the entitlement. loadSource and loadFile share loadGeneration so that
 * stale deferred loads drop out, and they wait for surfaceCreated when no surface is attached yet.
 * mpv property callbacks either store measurements in fields or post tasks to mainHandler, and
 * checkEntitlement drives the hide and error timers and stopWithError.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import dev.jdtech.mpv.MPVLib;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Vue native Android rendue par mpv (libmpv) sur une SurfaceView.
 * Les contrôles et les overlays sont ceux de la vue JS.
 */
public final class MpvPlayerView extends FrameLayout implements SurfaceHolder.Callback, MPVLib.EventObserver {
  /**
   * Used as the target context when emitEvent dispatches events to JavaScript.
   */
  public final ThemedReactContext reactContext;
  public final SurfaceView surfaceView;
  /**
   * Null when the engine could not be created or configured; every method that talks to mpv checks
   * it first.
   */
  public MPVLib mpv;
  /**
   * True when create, an option, init or an observer registration threw; reportSourceError uses it
   * to choose between two error strings.
   */
  public final boolean mpvUnavailable;

  // État souhaité depuis les props (appliqué au chargement du fichier).
  public String source;
  public String entitlementToken;
  public String entitlementSub;
  public String rewardedHandle;
  public boolean isLive = false;
  /**
   * Built in the constructor with an EntitlementFailureCallback on this view; checkEntitlement
   * either cancels it or hands it the rewarded handle.
   */
  public final EntitlementChecker entitlementChecker;
  /**
   * Three minutes (180000 ms), measured from the first scheduleHide call after a reset.
   */
  public final long hideDelayMs = 3 * 60 * 1000L;
  /**
   * Thirty seconds (30000 ms); checkEntitlement posts errorRunnable after this delay while the
   * verification result is pending.
   */
  public final long retryDelayMs = 30 * 1000L;
  public final DelayedTask hideRunnable = new DelayedTask(this, 0);
  public final DelayedTask errorRunnable = new DelayedTask(this, 1);
  /**
   * Zero means no deadline is set; scheduleHide sets it once and cancelHide clears it.
   */
  public long hideDeadline = 0L;
  /**
   * Set once an onVideoError has been emitted for the entitlement, so that stopWithError does not
   * emit a second event.
   */
  public boolean errorReported = false;
  public Map headers = kotlin.collections.MapsKt.emptyMap();
  public ProxyConfig2 proxyConfig;
  public List externalSubtitles = kotlin.collections.EmptyList.INSTANCE;
  public float startPosition = 0f;
  public boolean paused = false;
  public boolean muted = false;
  /**
   * A "|"-joined string built from the external subtitles; setSource compares it to decide whether
   * the subtitle set changed.
   */
  public String sourceKey = "";

  // Terminaison idempotente (EOF / fin de fichier).
  public boolean endHandled = false;
  /**
   * Cleared at each loadFile before the new file is loaded.
   */
  public boolean seekPending = false;

  public boolean surfaceReady = false;
  /**
   * Set by loadFile when no surface is attached; surfaceCreated consumes it and calls loadSource
   * again.
   */
  public boolean pendingLoad = false;
  // Un fichier est chargé dans mpv.
  public boolean fileLoaded = false;
  public boolean ready = false;
  public boolean eofReached = false;
  // Génération de chargement : invalide les chargements programmés quand
  // la source change entre-temps.
  public long loadGeneration = 0L;
  /**
   * Delay before a remote source is loaded again after a file was already loaded (see loadSource).
   */
  private final long REWARDED_MPV_BLOCKING_DEFER_MS = 1500L;

  // Mesures émises via events-propriétés.
  public double timePos = 0.0;
  public double duration = 0.0;

  /**
   * Every UI-facing reaction to an mpv callback is posted through this main-looper handler.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * While true, requestLayout and onSizeChanged do not queue layoutRunnable again, so at most one
   * post is pending.
   */
  public boolean layoutPosted = false;
  public final VideoPlayerTask layoutRunnable = new VideoPlayerTask(this, 5);

  /**
   * Static, so one single-thread executor is shared by every instance of this view.
   */
  public static final ExecutorService ioExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(13));

  // Descripteurs "content://" ouverts pour cette vue.
  public final ArrayList<ParcelFileDescriptor> openedDescriptors = new ArrayList<>();
  /**
   * Posted 500 ms after each loadfile and removed whenever a load restarts or stops, so only the
   * latest load's task stays queued.
   */
  public final DelayedTask postLoadRunnable = new DelayedTask(this, 2);

  public MpvPlayerView(ThemedReactContext context) {
    super(context);
    this.reactContext = context;

    // requireNonNull makes construction fail fast if the view has no context.
    this.entitlementChecker = new EntitlementChecker(Objects.requireNonNull(getContext()), new EntitlementFailureCallback(this, 26));

    surfaceView = new SurfaceView(context);
    addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // Registers this view for surfaceCreated and surfaceDestroyed, which attach and detach the mpv
    // video output.
    surfaceView.getHolder().addCallback(this);

    boolean mpvUnavailable = false;
    MPVLib lib = null;
    try {
      // A Throwable is caught here because creating the engine can fail outside the normal
      // Exception hierarchy; the view is then built without an engine.
      lib = MPVLib.Companion.create(Objects.requireNonNull(context.getApplicationContext()));
    } catch (Throwable t) {
      mpvUnavailable = true;
    }

    if (lib != null) {
      try {
        // Options are set before init so that they apply when the engine starts; "idle" keeps mpv
        // running with no file, and "keep-open" set to no lets playback end at EOF.
        lib.setOptionString("vo", "gpu");
        lib.setOptionString("gpu-context", "android");
        lib.setOptionString("hwdec", "auto");
        lib.setOptionString("audio-display", "no");
        lib.setOptionString("cache", "yes");
        lib.setOptionString("cache-pause", "no");
        lib.setOptionString("demuxer-max-bytes", "32MiB");
        lib.setOptionString("idle", "yes");
        lib.setOptionString("force-window", "no");
        lib.setOptionString("save-position-on-quit", "no");
        lib.setOptionString("keep-open", "no");

        lib.init();

        // Each observed property is handled by the eventProperty overload that matches its value
        // type: time-pos and duration as doubles, the flags as booleans, track-list without a
        // value, and video size as longs.
        lib.addObserver(this);
        lib.observeProperty("time-pos", 5);
        lib.observeProperty("duration", 5);
        lib.observeProperty("pause", 3);
        lib.observeProperty("paused-for-cache", 3);
        lib.observeProperty("eof-reached", 3);
        lib.observeProperty("playback-abort", 3);
        lib.observeProperty("track-list", 0);
        lib.observeProperty("video-params/w", 4);
        lib.observeProperty("video-params/h", 4);
        // The field is assigned only after every configuration step succeeded, so a
        // half-configured engine is never exposed.
        mpv = lib;
      } catch (Throwable t) {
        mpvUnavailable = true;
        // A failed setup destroys the native instance, and any failure while destroying it is
        // ignored.
        try { lib.destroy(); } catch (Throwable ignored) {}
        mpv = null;
      }
    }

    this.mpvUnavailable = mpvUnavailable;
  }

  public static void reportSourceError(MpvPlayerView view) {
    setSource$lambda$9(view);
  }

  /**
   * Sends error code 1 with a message that tells a missing engine apart from a failed
   * initialisation.
   */
  private static void setSource$lambda$9(MpvPlayerView view) {
    WritableMap params = Arguments.createMap();
    params.putInt("code", 1);
    params.putString("error", view.mpvUnavailable ? "mpv-engine-unavailable" : "mpv-not-initialized");
    view.emitEvent("onVideoError", params);
  }

  @Override
  public final void requestLayout() {
    super.requestLayout();
    // The view lays itself out again through layoutRunnable; the flag merges repeated requests
    // into a single post.
    if (layoutPosted) return;
    layoutPosted = true;
    post(layoutRunnable);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Only a non-zero size triggers the post, so collapsing to 0×0 does not queue a layout.
    if (w > 0 && h > 0 && !layoutPosted) {
      layoutPosted = true;
      post(layoutRunnable);
    }
  }

  // Applique la source déclarée. Le fichier n'est rechargé que si l'URL,
  // les en-têtes, le proxy ou les sous-titres externes ont changé ; sinon
  // seul le contexte d'entitlement est mis à jour puis revérifié.
  public final void setSource(ReadableMap src) {
    // A null map or a missing or empty url ignores the whole update, and none of the stored state
    // changes.
    if (src == null) return;
    String uri = src.hasKey("url") ? src.getString("url") : null;
    if (uri == null || uri.isEmpty()) return;

    String token = src.hasKey("entitlementToken") && !src.isNull("entitlementToken") ? src.getString("entitlementToken") : null;
    String sub = src.hasKey("entitlementSub") && !src.isNull("entitlementSub") ? src.getString("entitlementSub") : null;
    String rewardedHandle = src.hasKey("rewardedPlaybackHandle") && !src.isNull("rewardedPlaybackHandle")
        ? src.getString("rewardedPlaybackHandle") : null;
    // isLive is false unless the key is present, not null and true.
    boolean isLive = src.hasKey("isLive") && !src.isNull("isLive") && src.getBoolean("isLive");

    // Computed against the fields before they change, and used later when the playback context
    // itself turns out to be unchanged.
    boolean entitlementContextChanged =
        !Objects.equals(entitlementToken, token)
        || !Objects.equals(entitlementSub, sub)
        || !Objects.equals(this.rewardedHandle, rewardedHandle)
        || this.isLive != isLive;

    // With no engine, a task is posted to the main thread and nothing is stored, so the next
    // setSource compares against the old values again.
    if (mpv == null) {
      mainHandler.post(new VideoPlayerTask(this, 1));
      return;
    }

    // LinkedHashMap keeps the JS key order, which later sets the order of the http-header-fields
    // string; null header values are dropped.
    Map newHeaders = new LinkedHashMap();
    if (src.hasKey("headers") && !src.isNull("headers")) {
      ReadableMap hdrs = src.getMap("headers");
      if (hdrs != null) {
        ReadableMapKeySetIterator it = hdrs.keySetIterator();
        while (it.hasNextKey()) {
          String key = it.nextKey();
          String value = hdrs.getString(key);
          if (value != null) newHeaders.put(key, value);
        }
      }
    }
    // Stored before the change check, so a new start position is applied at the next loadFile even
    // when this update causes no reload.
    startPosition = src.hasKey("startPosition") ? (float) src.getDouble("startPosition") : 0f;

    List newSubs = kotlin.collections.EmptyList.INSTANCE;
    if (src.hasKey("externalSubtitles") && !src.isNull("externalSubtitles")) {
      ReadableArray subs = src.getArray("externalSubtitles");
      if (subs != null) {
        ArrayList list = new ArrayList();
        newSubs = list;
        int count = subs.size();
        for (int i = 0; i < count; i++) {
          ReadableMap s = subs.getMap(i);
          if (s == null) continue;
          String subUrl = s.hasKey("url") ? s.getString("url") : null;
          if (subUrl == null || subUrl.isEmpty()) continue;
          // A subtitle without an id gets 30000 plus its index, so the third entry (index 2)
          // becomes 30002.
          int id = s.hasKey("id") ? s.getInt("id") : 30000 + i;
          String iso = s.hasKey("iso") ? s.getString("iso") : null;
          String name = s.hasKey("name") ? s.getString("name") : null;
          list.add(new ExternalSubtitle(subUrl, iso, id, name));
        }
      }
    }
    // Assigned before the change check, like startPosition, so loadFile always adds the most
    // recent list.
    externalSubtitles = newSubs;
    String keyBuilder = ListUtils.joinToString(newSubs, "|", null, null, new JoinFormatter(24), 30);

    ProxyConfig2 newProxy = null;
    if (src.hasKey("proxy") && !src.isNull("proxy")) {
      ReadableMap p = src.getMap("proxy");
      if (p != null) {
        String host = p.hasKey("host") ? p.getString("host") : null;
        int port = p.hasKey("port") ? p.getInt("port") : 0;
        // The proxy is kept only with a non-empty host and a port from 1 to 65535; otherwise
        // newProxy stays null and any earlier proxy counts as removed.
        if (host != null && !host.isEmpty() && port >= 1 && port < 65536) {
          String protocol = p.hasKey("protocol") ? p.getString("protocol") : null;
          // Any protocol other than "socks5", including a missing one, is treated as an HTTP
          // proxy.
          boolean socks = Objects.equals(protocol, "socks5");
          // remoteDns defaults to true, which makes loadFile build a socks5h URL for SOCKS
          // proxies.
          boolean remoteDns = p.hasKey("remoteDns") ? p.getBoolean("remoteDns") : true;
          String username = p.hasKey("username") && !p.isNull("username") ? p.getString("username") : null;
          String password = p.hasKey("password") && !p.isNull("password") ? p.getString("password") : null;
          newProxy = new ProxyConfig2(host, port, socks, username, password, remoteDns);
        }
      }
    }

    HashMap<String, Object> subStyleMap = null;
    if (src.hasKey("subtitleStyle") && !src.isNull("subtitleStyle")) {
      ReadableMap st = src.getMap("subtitleStyle");
      if (st != null) {
        subStyleMap = st.toHashMap();
      }
    }
    if (mpv != null) {
      SubtitleStyle style = SubtitleStyleParser.parse(subStyleMap);
      if (style != null) {
        // Tailles converties vers l'échelle de 720 lignes de mpv.
        String fontSize = String.valueOf(kotlin.math.MathKt.roundToInt(style.fontSize * 720.0 / 216.0));
        String fontColor = String.format("#FF%06X", style.textColor);
        String background = style.backgroundOpacity > 0 ? "background-box" : "outline-and-shadow";
        // The opacity is written as the alpha byte of a black colour, so 128 gives "#80000000"; an
        // opacity of 0 also switches the border style to outline-and-shadow.
        String backColor = String.format("#%02X000000", style.backgroundOpacity);
        String marginY = String.valueOf(kotlin.math.MathKt.roundToInt(style.bottomMargin * 720.0 / 216.0));
        List subProps = ArrayUtils2.i(new Pair[] {
            new Pair("sub-font-size", fontSize),
            new Pair("sub-bold", style.bold ? "yes" : "no"),
            new Pair("sub-color", fontColor),
            new Pair("sub-border-style", background),
            new Pair("sub-back-color", backColor),
            new Pair("sub-margin-y", marginY)
        });
        List list = subProps;
        Iterator it = list.iterator();
        while (it.hasNext()) {
          Pair pair = (Pair) it.next();
          String key = (String) pair.getFirst();
          String value = (String) pair.getSecond();
          // Each property is set on its own, and a failure is ignored, so one rejected value does
          // not block the rest; styling applies right away, even when no reload follows.
          try { mpv.setPropertyString(key, value); } catch (Throwable t) {}
        }
      }
    }

    // Entitlement fields do not count here, so a change only to the token, sub, rewarded handle or
    // isLive never reloads the file.
    boolean playbackContextUnchanged =
        Objects.equals(source, uri)
        && Objects.equals(headers, newHeaders)
        && Objects.equals(proxyConfig, newProxy)
        && Objects.equals(sourceKey, keyBuilder);
    if (playbackContextUnchanged) {
      if (entitlementContextChanged) {
        this.entitlementToken = token;
        this.entitlementSub = sub;
        this.rewardedHandle = rewardedHandle;
        this.isLive = isLive;
        // Only the entitlement changed, so it is rechecked with stopOnInvalid set to true, which
        // stops playback when the new token is invalid.
        checkEntitlement(true);
      }
      return;
    }
    this.entitlementToken = token;
    this.entitlementSub = sub;
    this.rewardedHandle = rewardedHandle;
    this.isLive = isLive;
    this.source = uri;
    this.headers = newHeaders;
    this.proxyConfig = newProxy;
    this.sourceKey = keyBuilder;
    // Every field is committed before loadSource, because loadSource and loadFile read the fields
    // rather than parameters.
    loadSource();
  }

  public final void seekRelative(int seconds, boolean forward) {
    // Values below 1 are raised to 1, so seekRelative(0, false) sends "-1" relative.
    if (seconds < 1) seconds = 1;
    MPVLib mpv = this.mpv;
    if (mpv != null) {
      mpv.command(new String[] { "seek", String.valueOf(forward ? seconds : -seconds), "relative" });
    }
  }

  // --- Surface ---

  @Override
  public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) { }

  @Override
  public final void surfaceCreated(SurfaceHolder holder) {
    MPVLib mpv = this.mpv;
    if (mpv == null) return;
    try {
      Surface surface = holder.getSurface();
      // Any failure while attaching is swallowed and surfaceReady stays false, so loadFile keeps
      // deferring through pendingLoad.
      mpv.attachSurface(surface);
      surfaceReady = true;
      mpv.setPropertyString("force-window", "yes");
    } catch (Throwable t) {}
    // Chargement demandé avant que la surface ne soit prête.
    if (pendingLoad) {
      pendingLoad = false;
      // loadSource starts a new generation, so loads scheduled before the surface appeared are
      // dropped.
      loadSource();
    }
  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder holder) {
    MPVLib mpv = this.mpv;
    // Detaches only what surfaceCreated attached; after a failed attach, surfaceReady being false
    // skips this block.
    if (mpv != null && surfaceReady) {
      try {
        mpv.setPropertyString("force-window", "no");
        mpv.detachSurface();
      } catch (Throwable t) {}
      surfaceReady = false;
    }
  }

  // --- MPVLib.EventObserver ---

  @Override
  public void eventProperty(String property) {
    // Only track-list arrives without a value, and it posts a task to the main thread.
    if ("track-list".equals(property)) {
      mainHandler.post(new VideoPlayerTask(this, 4));
    }
  }

  @Override
  public void eventProperty(String property, long value) {
    if (!property.equals("video-params/w") && !property.equals("video-params/h")) return;
    // Both the width and the height change post a task, so a new video size can queue two posts.
    mainHandler.post(new VideoPlayerTask(this, 2));
  }

  @Override
  public void eventProperty(String property, double value) {
    if (property.equals("time-pos")) {
      // Stored in place without a post to mainHandler, unlike the other callbacks.
      timePos = value;
      return;
    }
    if (property.equals("duration")) {
      duration = value;
    }
  }

  @Override
  public void eventProperty(String property, boolean value) {
    if (property.equals("eof-reached")) {
      eofReached = value;
      // A task is posted only when EOF turns true and the current load has not been marked
      // handled; loadFile clears endHandled.
      if (value && !endHandled) {
        mainHandler.post(new VideoPlayerTask(this, 6));
      }
    } else if (property.equals("paused-for-cache")) {
      mainHandler.post(new PauseStateTask(value, this, 1));
    } else if (property.equals("pause")) {
      mainHandler.post(new PauseStateTask(value, this, 0));
    }
  }

  @Override
  public void eventProperty(String property, String value) { }

  @Override
  public void event(int eventId) {
    // Only these two event ids post main-thread tasks; every other engine event is ignored.
    if (eventId == 7) {
      mainHandler.post(new VideoPlayerTask(this, 3));
    } else if (eventId == 8) {
      mainHandler.post(new VideoPlayerTask(this, 0));
    }
  }

  // --- Internes ---

  // Vérifie le droit de lecture de la source distante courante. Les
  // fichiers locaux ne sont pas soumis à la vérification.
  public final boolean checkEntitlement(boolean stopOnInvalid) {
    String src = source;
    // With no source there is nothing to check; both timers are cleared and the check passes.
    if (src == null) {
      cancelHide();
      cancelError();
      return true;
    }
    EntitlementChecker checker = this.entitlementChecker;
    if (!src.startsWith("/") && !src.startsWith("file://") && !src.startsWith("content://")) {
      EntitlementResult status = EntitlementRegistry.verify(entitlementToken, entitlementSub);
      String handle = this.rewardedHandle;
      // With a rewarded handle, a granted token or one denied as "expired" hands the decision to
      // the checker, and its result becomes the return value.
      if (handle != null && (status instanceof EntitlementGranted
          || status instanceof EntitlementDenied && ((EntitlementDenied) status).reason.equals("expired"))) {
        cancelHide();
        cancelError();
        errorReported = false;
        return checker.startRewarded(handle, src, isLive);
      }
      checker.cancel();
      // A pending result passes for now but restarts errorRunnable, so a result that stays pending
      // reaches it after retryDelayMs.
      if (status instanceof EntitlementPending) {
        cancelHide();
        mainHandler.removeCallbacks(errorRunnable);
        mainHandler.postDelayed(errorRunnable, retryDelayMs);
        errorReported = false;
        return true;
      }
      if (status instanceof EntitlementGranted) {
        cancelError();
        errorReported = false;
        // A granted token starts or keeps the hide deadline, and scheduleHide does not push back a
        // deadline that is already set.
        scheduleHide();
        return true;
      }
      if (status instanceof EntitlementDenied) {
        String reason = ((EntitlementDenied) status).reason;
        Log.w("Entitlement", "token invalide: ".concat(reason));
        // An expired token is handled like a granted one: playback goes on until the hide
        // deadline.
        if (reason.equals("expired")) {
          cancelError();
          errorReported = false;
          scheduleHide();
          return true;
        }
        cancelHide();
        cancelError();
        // loadFile passes true and stops playback through stopWithError; loadSource passes false
        // and only emits code 8 once, setting errorReported.
        if (stopOnInvalid) {
          stopWithError(null);
          return false;
        }
        errorReported = true;
        WritableMap params = Arguments.createMap();
        params.putInt("code", 8);
        params.putString("error", "[entitlement_invalid]");
        emitEvent("onVideoError", params);
        return false;
      }
      // Reached only by a result that is none of the three types handled above.
      Diagnostics.unreachable();
      return false;
    }
    checker.cancel();
    cancelHide();
    cancelError();
    errorReported = false;
    return true;
  }

  public final void loadSource() {
    // The generation goes up before the null checks, so even a call that returns at once drops
    // every load scheduled earlier.
    final long gen = ++loadGeneration;
    if (source == null || mpv == null) return;
    String src = source;
    boolean isLocal = src.startsWith("/") || src.startsWith("content://");
    boolean alreadyLoaded = fileLoaded;

    if (alreadyLoaded) {
      mainHandler.removeCallbacks(postLoadRunnable);
      // The current file is stopped and its post-load task removed before the entitlement check,
      // so a failed check leaves nothing playing.
      try { mpv.command(new String[] { "stop" }); } catch (Throwable t) {}
      fileLoaded = false;
    }

    if (!checkEntitlement(false)) return;

    if (alreadyLoaded && !isLocal) {
      // After a loaded file is replaced, a remote source is not loaded here; a SeekRetryTask
      // carrying this generation is posted after 1500 ms.
      mainHandler.postDelayed(new SeekRetryTask(this, gen, 1), REWARDED_MPV_BLOCKING_DEFER_MS);
    } else {
      loadFile(gen);
    }
  }

  public final void loadFile(final long gen) {
    try {
      // A newer setSource or stopWithError has moved the generation on, so this scheduled load is
      // stale.
      if (gen != loadGeneration) return;
      // The generation is checked again because checkEntitlement can call stopWithError, which
      // increments loadGeneration.
      if (!checkEntitlement(true) || gen != loadGeneration) return;
      String src = source;
      if (src == null || mpv == null) return;

      if (!surfaceReady) {
        // The load waits for surfaceCreated, which clears the flag and starts over through
        // loadSource.
        pendingLoad = true;
        return;
      }

      seekPending = false;
      endHandled = false;
      eofReached = false;

      // Headers are joined with ","; with none, the option is set to an empty string so that
      // headers from an earlier source do not stay.
      if (!headers.isEmpty()) {
        String headerStr = ListUtils.joinToString(headers.entrySet(), ",", null, null, new JoinFormatter(25), 30);
        mpv.setOptionString("http-header-fields", headerStr);
      } else {
        mpv.setOptionString("http-header-fields", "");
      }

      ProxyConfig2 proxy = proxyConfig;
      String proxyUrl = "";
      if (proxy != null) {
        String scheme = proxy.socks ? (proxy.remoteDns ? "socks5h" : "socks5") : "http";
        String auth = "";
        if (proxy.username != null && !proxy.username.isEmpty()) {
          // Credentials are URL-encoded so that characters such as ":" or "@" do not break the
          // proxy URL; a missing password becomes an empty one.
          String encUser = URLEncoder.encode(proxy.username, "UTF-8");
          String encPass = URLEncoder.encode(proxy.password != null ? proxy.password : "", "UTF-8");
          auth = StringConcat.concat(encUser, ":", encPass, "@");
        }
        proxyUrl = scheme + "://" + auth + proxy.host + ":" + proxy.port;
      }
      mpv.setOptionString("http-proxy", proxyUrl);

      mpv.setPropertyBoolean("pause", paused);
      mpv.setPropertyBoolean("mute", muted);

      // "none" resets a start offset left by an earlier load.
      if (startPosition > 0) {
        mpv.setOptionString("start", String.valueOf(startPosition));
      } else {
        mpv.setOptionString("start", "none");
      }
      // Cleared right after use, so the offset applies to one load only.
      startPosition = 0f;

      String playSrc = src;
      if (playSrc.startsWith("content://")) {
        Context ctx = getContext();
        ParcelFileDescriptor pfd = null;
        try {
          if (playSrc.startsWith("content://")) {
            pfd = ctx.getContentResolver().openFileDescriptor(Uri.parse(playSrc), "r");
          } else {
            pfd = ParcelFileDescriptor.open(new File(playSrc), ParcelFileDescriptor.MODE_READ_ONLY);
          }
        } catch (Exception e) {}

        // A descriptor that cannot be opened emits error code 1 and leaves fileLoaded false.
        if (pfd == null) {
          WritableMap params = Arguments.createMap();
          params.putInt("code", 1);
          params.putString("error", "Local media unavailable");
          emitEvent("onVideoError", params);
          return;
        }

        // Each opened descriptor is recorded, under a lock on the list, for this view.
        synchronized (openedDescriptors) {
          openedDescriptors.add(pfd);
        }
        playSrc = Hashing.format(pfd.getFd(), "fd://");
      }

      // fileLoaded is set only after loadfile has been sent, so an exception before this point
      // leaves it false.
      mpv.command(new String[] { "loadfile", playSrc });
      fileLoaded = true;

      // Sous-titres externes ajoutés après le loadfile.
      List subs = externalSubtitles;
      int len = subs.size();
      for (int i = 0; i < len; i++) {
        ExternalSubtitle s = (ExternalSubtitle) subs.get(i);
        String title = s.name != null ? s.name : "";
        String lang = s.language != null ? s.language : "";
        // The subtitles are added after loadfile, and "auto" is passed with each one's name and
        // language, with empty strings when they are missing.
        mpv.command(new String[] { "sub-add", s.url, "auto", title, lang });
      }

      mainHandler.removeCallbacks(postLoadRunnable);
      // Any earlier post is removed first, so only one post-load task is pending, 500 ms after the
      // latest loadfile.
      mainHandler.postDelayed(postLoadRunnable, 500L);
    } catch (Throwable t) {
      // rethrow$ throws the original Throwable unchanged, checked exceptions from URLEncoder
      // included, without declaring them.
      throw rethrow$(t);
    }
  }

  public final void emitMediaTracks() {
    MPVLib mpv = this.mpv;
    if (mpv == null) return;
    Integer currentAudio = null;
    String json = null;
    try {
      json = mpv.getPropertyString("track-list");
    } catch (Throwable t) {}
    // A null or failed read of track-list emits nothing.
    if (json == null) return;

    WritableArray audioTracks = Arguments.createArray();
    WritableArray subtitleTracks = Arguments.createArray();
    Integer currentSubtitle;
    try {
      JSONArray tracks = new JSONArray(json);
      int length = tracks.length();
      currentSubtitle = null;
      for (int i = 0; i < length; i++) {
        JSONObject track = tracks.getJSONObject(i);
        String type = track.optString("type", "");
        int id = track.optInt("id", -1);
        // Entries with no id or a negative id are skipped.
        if (id < 0) continue;
        boolean selected = track.optBoolean("selected", false);
        String title = track.optString("title", "");
        String lang = track.optString("lang", "");
        WritableMap entry = Arguments.createMap();
        entry.putInt("id", id);
        entry.putString("iso", lang);
        if (title.length() <= 0) {
          // An untitled track is named from its type and id, so an untitled audio track with id 2
          // becomes "audio 2".
          title = type + " " + id;
        }
        entry.putString("name", title);
        // Only audio and sub tracks are reported; other types are parsed and dropped.
        if ("audio".equals(type)) {
          audioTracks.pushMap(entry);
          if (selected) currentAudio = id;
        } else if ("sub".equals(type)) {
          if (track.optBoolean("external", false)) {
            entry.putBoolean("isExternal", true);
          }
          subtitleTracks.pushMap(entry);
          if (selected) currentSubtitle = id;
        }
      }
    } catch (Throwable t) {
      // A JSON error anywhere emits nothing at all rather than a partial track list.
      return;
    }

    WritableMap params = Arguments.createMap();
    params.putArray("audioTracks", audioTracks);
    params.putArray("subtitleTracks", subtitleTracks);
    // When no track of a kind is selected, an explicit null is sent for it.
    if (currentAudio != null) {
      params.putInt("currentAudioTrackId", currentAudio);
    } else {
      params.putNull("currentAudioTrackId");
    }
    if (currentSubtitle != null) {
      params.putInt("currentSubtitleTrackId", currentSubtitle);
    } else {
      params.putNull("currentSubtitleTrackId");
    }
    emitEvent("onMediaTracks", params);
  }

  public final void emitVideoSize() {
    MPVLib mpv = this.mpv;
    if (mpv == null) return;
    Integer width = mpv.getPropertyInt("video-params/w");
    // Either dimension missing emits nothing.
    if (width == null) return;
    Integer height = mpv.getPropertyInt("video-params/h");
    if (height == null) return;
    int w = width;
    int h = height;
    if (w > 0 && h > 0) {
      WritableMap params = Arguments.createMap();
      params.putInt("width", w);
      params.putInt("height", h);
      params.putDouble("aspectRatio", (double) w / h);
      // The height alone sets the label: 1080 gives FHD, 1079 gives HD, and anything below 480
      // gives LD.
      params.putString("resolution",
          h >= 2160 ? "UHD_4K"
          : h >= 1440 ? "QHD"
          : h >= 1080 ? "FHD" : h >= 720 ? "HD" : h >= 480 ? "SD" : "LD");
      emitEvent("onVideoSize", params);
    }
  }

  public final void stopWithError(String code) {
    entitlementChecker.cancel();
    // The flag is read before it is set, so only the first call after a reset emits the event.
    boolean wasReported = errorReported;
    errorReported = true;
    cancelHide();
    cancelError();
    // The generation goes up so that loads scheduled earlier return before they reach loadfile.
    loadGeneration++;
    pendingLoad = false;
    mainHandler.removeCallbacks(postLoadRunnable);
    // "stop" is sent only while a file is loaded, and fileLoaded is cleared in any case.
    if (mpv != null && fileLoaded) {
      try { mpv.command(new String[] { "stop" }); } catch (Throwable t) {}
    }
    fileLoaded = false;
    if (!wasReported) {
      WritableMap params = Arguments.createMap();
      params.putInt("code", 8);
      // A null code falls back to the same "[entitlement_invalid]" text that checkEntitlement
      // uses.
      params.putString("error", code != null ? code : "[entitlement_invalid]");
      emitEvent("onVideoError", params);
    }
  }

  public final void scheduleHide() {
    // The deadline is fixed at the first call, so calls at 0 s and 60 s both fire at 180 s, not
    // 240 s.
    if (hideDeadline <= 0) hideDeadline = SystemClock.elapsedRealtime() + hideDelayMs;
    mainHandler.removeCallbacks(hideRunnable);
    long delay = hideDeadline - SystemClock.elapsedRealtime();
    // A deadline already in the past fires after 1 ms instead of a negative delay.
    mainHandler.postDelayed(hideRunnable, delay > 0 ? delay : 1);
  }

  public final void cancelHide() {
    // Clearing the deadline means the next scheduleHide starts a full three minutes again.
    hideDeadline = 0;
    mainHandler.removeCallbacks(hideRunnable);
  }

  public final void cancelError() {
    mainHandler.removeCallbacks(errorRunnable);
  }

  public final void emitEvent(String name, WritableMap params) {
    // The event is addressed to this view's id.
    EventDispatcher3.dispatch(reactContext, getId(), name, params);
  }

  /**
   * The unchecked cast to T lets the compiler accept throwing any Throwable without a throws
   * clause; the declared RuntimeException return lets callers write "throw rethrow$(t)".
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
