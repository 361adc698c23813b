/*
 * Embeds an ExoPlayer in a React Native view, builds it from a source map, gates playback on
 * entitlement checks and on preview focus, and reports state to JavaScript as events. setSource
 * parses the map and compares it with the stored fields. When something changed, it increments
 * requestSerial, releases the old player and calls seekRetry, at once or after 1500 ms. seekRetry
 * picks the data source, stream type, optional disk prefetch cache, track selector and load
 * control, then prepares the player. requestSerial is the shared token: every path that
 * invalidates a load increments it, and a load proceeds only while its serial still matches. Scrub
 * previews live in scrubRequest, and layoutVideoTarget computes the video rectangle that surfaces
 * and subtitles follow.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.TypedValue;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.datasource.cache.CacheSpan;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.ScrubbingModeParameters;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MergingMediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.source.SingleSampleMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.PlayerView;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.ui.SubtitleView;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class VideoPlayerView2 extends PlayerView {
    /**
     * Edges of the video rectangle inside this view, in view pixels, together with videoLeft
     * below. layoutVideoTarget fills them and sets layoutReady, and layoutSurfaces and
     * applySubtitleStyle read them only once layoutReady is true.
     */
    public int videoTop;
    public int videoRight;
    public boolean forceDolbyVision;
    public int videoBottom;
    /**
     * Added to the onVideoSize event when not null. It is cleared each time setSource loads a new
     * source.
     */
    public String videoFormat;
    public SubtitleStyle subtitleStyle;
    /**
     * True while the custom caption style is on the SubtitleView, so a later null style restores
     * the embedded styles only once.
     */
    public boolean subtitleStyleApplied;
    /**
     * pauseCommand decides playWhenReady when a new player is built, so a pause given before the
     * player exists still holds. stopPlayback forces it to true.
     */
    public boolean playCommand;
    public boolean pauseCommand;
    public boolean stopCommand;
    public ExoPlayer player;
    /**
     * A nullable Boolean, so null, meaning nothing asked, is kept apart from an explicit false.
     * stopPlayback sets it to TRUE.
     */
    public Boolean muteCommand;
    public AudioOffloadState audioOffloadState;
    public ProxyCredentials proxyConfig;
    /**
     * Incremented by setSource, stopPlayback, resetPlayback and handleEntitlementError. seekRetry
     * and delayed retries carry the value they were created with and do nothing once it no longer
     * matches.
     */
    public long requestSerial;
    public String sourceUrl;
    public String entitlementToken;
    public String entitlementSub;
    /**
     * Elapsed-realtime moment at which entitlementRetryTask runs; zero or less means no deadline
     * is set. cancelPendingSeek resets it to 0, so the next scheduleEntitlementRetry starts a
     * fresh window.
     */
    public long entitlementDeadline;
    /**
     * Set when a token is denied, and cleared whenever checkEntitlement allows playback.
     * handleEntitlementError emits onVideoError only when this flips from false to true.
     */
    public boolean entitlementBlocked;
    public String rewardedHandle;
    public boolean isLive;
    /**
     * Start offset in seconds from the source map; seekRetry multiplies it by 1000 for the player.
     */
    public float startPosition;
    public boolean endedNotified;
    public boolean trackListSent;
    public boolean firstFrameShown;
    public boolean isPreview;
    public boolean isMuted;
    /**
     * Minimum buffer floor in whole seconds, never negative, where 0 keeps the default durations
     * in seekRetry.
     */
    public int minBufferSeconds;
    public boolean readAhead;
    public boolean diskPrefetch;
    /**
     * The disk prefetch task started for the current source, or null. releasePrefetch cancels it
     * and clears this field.
     */
    public PositionHolder prefetchTask;
    public boolean readAheadEligible;
    /**
     * The current scrub session, or null when none is running. A flagged session uses still-frame
     * captures and a poster, and the other kind only seeks.
     */
    public SampleHolder scrubRequest;
    public boolean attachMetadata;
    public long readAheadBackMs;
    /**
     * Load control installed when a read-ahead budget exists. Ending or cancelling a flagged scrub
     * sets its active flag to false.
     */
    public ReadAheadSink readAheadSink;
    public ImageView posterImage;
    public boolean previewHost;
    public Bitmap posterBitmap;
    /**
     * Set by stopPlayback, and by resetPlayback for preview hosts. While set, resolveRequest
     * returns STOP for a preview host.
     */
    public boolean stopped;
    public Rect posterBounds;
    /**
     * Serial of a load that waited for the view to be attached, which onAttachedToWindow replays
     * once.
     */
    public Long pendingSeek;
    public boolean posterLoaded;
    /**
     * Set before layoutRunnable is posted, so repeated requestLayout and onSizeChanged calls post
     * it only once while the flag stays set.
     */
    public boolean layoutPosted;
    public String resizeMode;
    /**
     * Volatile, so writes on one thread are seen by reads on another without locking.
     */
    public volatile boolean scrubPending;
    /**
     * Counts layoutVideoTarget retries while the video or view size is still zero. Retries stop
     * after 30, and a successful fit resets the count.
     */
    public int fitRetries;
    public boolean layoutReady;
    public int videoLeft;
    public final ThemedReactContext playerContext;
    public final ScrubRunnable layoutRunnable;
    public final Handler mainHandler;
    /**
     * Holds the lazily built shared OkHttpClient, and getOkHttp returns its value.
     */
    public final EntitlementLogger okHttpHolder;
    /**
     * Gives audio groups the ids that sendTrackList reports and selectTrack maps back.
     * releasePlayer replaces it with a fresh tracker for each player.
     */
    public EventTracker trackCache;
    /**
     * Request headers for remote sources; the empty map means none, and seekRetry then sets no
     * default request properties.
     */
    public Map headers;
    public final EntitlementChecker entitlementChecker;
    /**
     * Delay before a granted or expired token is checked again: 180000 ms, that is 3 minutes. The
     * error delay below is 30000 ms, that is 30 seconds, and is used while a check is pending.
     */
    public final long entitlementRetryDelayMs;
    public final long entitlementErrorRetryMs;
    public final ProgressPoller entitlementRetryTask;
    public final ProgressPoller entitlementErrorRetryTask;
    public String lastSubtitleKey;
    /**
     * End of the last reported buffer, or -1 when none. A positive value makes setSource send
     * onVideoBuffered with end 0 before loading a new source.
     */
    public long bufferedUntil;
    /**
     * Replaced for each source, so getTimelineState sees only the seek state reported for the
     * current one.
     */
    public ListenerHolder sourceSink;
    public long lastProgressPosition;
    /**
     * Atomic so it can be read and written across threads. finishScrub copies it into
     * posterDeadline and onScrubHidden into captureSnapshot.
     */
    public final AtomicLong positionSnapshot;
    /**
     * -1 while no poster is waiting to be removed. cancelThumbnailCapture keeps scrubPending true
     * only while this is 0 or more.
     */
    public long posterDeadline;
    public final ScrubbedCallback scrubbedCallback;
    /**
     * Lazily built executor that processes captured thumbnails off the PixelCopy callback.
     */
    public final EntitlementLogger thumbExecutorHolder;
    /**
     * Defaults to true; seekRetry passes its negation to AudioOffloadState as the flag that
     * disables passthrough.
     */
    public boolean audioPassthrough;
    /**
     * External subtitle entries parsed by setSource. seekRetry merges them into the media source,
     * and sendTrackList marks text tracks whose language matches one.
     */
    public List externalSubtitles;
    public final VideoEventForwarder playerListener;
    /**
     * Posted 500 ms after a non-preview player is prepared, and removed whenever the source
     * changes or playback is reset.
     */
    public final ProgressPoller bufferPollTask;
    public final ScrubRunnable scrubHideRunnable;
    public final ScrubRunnable scrubShowRunnable;
    public final ScrubRunnable scrubFinishRunnable;
    public final ScrubRunnable scrubRunnable;
    public final ScrubRunnable scrubRetryRunnable;
    public final ScrubRunnable scrubCaptureRunnable;
    public final ScrubRunnable scrubStartRunnable;
    /** Whether the player was last reported playing (onVideoPlaying fires on the change). */
    public boolean isPlaying;
    /** A seek asked for as a fraction before the duration was known; 0 once it is. */
    public float pendingSeekFraction;
    /** The duration of the current source, once the player knows it. */
    public final PlaybackProgress progressState = new PlaybackProgress();
    /** Offset of the video inside the view, reset when a new video size comes. */
    public int videoOffset;
    /** Set after a PixelCopy request failed; later still-frame captures are refused. */
    public boolean captureFailed;
    /** Player position of the last still-frame capture, -1 before the first. */
    public long lastCapturedPosition = -1L;

    public VideoPlayerView2(ThemedReactContext playerContext) {
        super(playerContext);
        this.playerContext = playerContext;
        // Each ScrubRunnable and ProgressPoller shares the same class and is told apart by the
        // number passed with this view. Keeping them as fields lets removeCallbacks cancel the
        // exact instance that was posted.
        this.layoutRunnable = new ScrubRunnable(this, 8);
        this.mainHandler = new Handler(Looper.getMainLooper());
        LazyResourceFactory okHttpFactory = new LazyResourceFactory(28);
        this.okHttpHolder = new EntitlementLogger(okHttpFactory);
        this.trackCache = new EventTracker(9);
        this.headers = Collections.emptyMap();
        this.entitlementChecker = new EntitlementChecker(Objects.requireNonNull(this.getContext()), new EntitlementFailureHandler(this, 14));
        this.entitlementRetryDelayMs = 180000L;
        this.entitlementErrorRetryMs = 30000L;
        this.entitlementRetryTask = new ProgressPoller(this, 0);
        this.entitlementErrorRetryTask = new ProgressPoller(this, 1);
        this.lastSubtitleKey = "";
        this.bufferedUntil = -1L;
        this.sourceSink = new ListenerHolder();
        this.lastProgressPosition = -1L;
        this.positionSnapshot = new AtomicLong(0L);
        this.posterDeadline = -1L;
        this.scrubbedCallback = new ScrubbedCallback(this);
        LazyResourceFactory thumbFactory = new LazyResourceFactory(29);
        this.thumbExecutorHolder = new EntitlementLogger(thumbFactory);
        this.audioPassthrough = true;
        this.externalSubtitles = EmptyList.INSTANCE;
        this.setUseController(false);
        // -16777216 is the ARGB int 0xFF000000, opaque black, used for both the background and the
        // shutter.
        this.setBackgroundColor(-16777216);
        this.setShutterBackgroundColor(-16777216);
        // Resize mode 3 is media3's fill mode. The surfaces are placed by layoutSurfaces into the
        // rectangle that layoutVideoTarget computes for resizeMode.
        this.setResizeMode(3);
        this.playerListener = new VideoEventForwarder(this);
        this.bufferPollTask = new ProgressPoller(this, 2);
        this.scrubHideRunnable = new ScrubRunnable(this, 1);
        this.scrubShowRunnable = new ScrubRunnable(this, 2);
        this.scrubFinishRunnable = new ScrubRunnable(this, 3);
        this.scrubRunnable = new ScrubRunnable(this, 4);
        this.scrubRetryRunnable = new ScrubRunnable(this, 5);
        this.scrubCaptureRunnable = new ScrubRunnable(this, 9);
        this.scrubStartRunnable = new ScrubRunnable(this, 10);
    }

    /**
     * Walks the view tree from the given view. Each SurfaceView or TextureView found is measured
     * exactly at width by height and placed at the stored video rectangle. 1073741824 is
     * MeasureSpec.EXACTLY. The search goes down only through ViewGroups, so every surface in the
     * subtree is moved, wherever PlayerView nests it.
     */
    public static final void layoutSurfaces(int width, int height, VideoPlayerView2 playerView, View view) {
        if (view instanceof SurfaceView || view instanceof TextureView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
            view.layout(playerView.videoLeft, playerView.videoTop, playerView.videoRight, playerView.videoBottom);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            int n = group.getChildCount();

            for(int i = 0; i < n; ++i) {
                View child = group.getChildAt(i);
                layoutSurfaces(width, height, playerView, child);
            }

        }
    }

    // Extrapolates the position from the recorded base position while playing, clamped to the duration.
    public static long computePlaybackPosition(SampleHolder request, long durationMs) {
        // startOffset is the base position in ms and endOffset the elapsed-realtime moment it was
        // taken. seekable tells whether playback was running, and rate is the speed.
        long basePosition = request.startOffset;
        long baseRealtime = request.endOffset;
        long now = SystemClock.elapsedRealtime();
        boolean playing = request.seekable;
        float speed = request.rate;
        long elapsed = now - baseRealtime;
        // A negative elapsed time or speed counts as zero. For example, a base of 10000 ms, 2000
        // ms elapsed at speed 1.5 gives 13000 ms. With a duration of 12000 ms that is clamped to
        // 12000, and with an unknown duration, zero or less, only the floor of 0 applies.
        long position = playing ? basePosition + (long) ((elapsed < 0L ? 0L : elapsed) * (speed < 0.0F ? 0.0F : speed)) : basePosition;
        if (durationMs > 0L) {
            return MathUtils.clampLong(position, 0L, durationMs);
        }
        if (position < 0L) {
            return 0L;
        }
        return position;
    }

    private final OkHttpClient getOkHttp() {
        return (OkHttpClient)this.okHttpHolder.getValue();
    }

    private final ExecutorService getThumbExecutor() {
        return (ExecutorService)this.thumbExecutorHolder.getValue();
    }

    /**
     * PixelCopy callback. The bitmap goes to the thumbnail executor only when the request is still
     * the current scrub, its capture serial still matches and the result is 0, PixelCopy.SUCCESS.
     * In that case ScrubTask takes over the bitmap. Otherwise the bitmap is recycled here. If the
     * request is still current, a failed copy also cancels the capture, so no retry stays queued.
     */
    public static void onThumbnailCaptured(VideoPlayerView2 view, SampleHolder request, int requestSerial, Bitmap bitmap, long targetPts, int result) {
        if (view.scrubRequest == request && request.captureSerial == requestSerial && result == 0) {
            view.getThumbExecutor().execute(new ScrubTask(view, requestSerial, bitmap, request, targetPts, 0));
            return;
        }
        bitmap.recycle();
        if (view.scrubRequest == request && request.captureSerial == requestSerial) {
            view.cancelThumbnailCapture(request);
        }
    }

    /**
     * Builds the onMediaTracks event with audio and text tracks only, so video groups produce no
     * entries. Each id packs a group number into the high 16 bits and the track index into the low
     * 16 bits. For example, group 2, track 3 gives (2 << 16) | 3 = 131075, which selectTrack
     * decodes again.
     */
    public static final void sendTrackList(VideoPlayerView2 view) {
        ExoPlayer playerInstance = view.player;
        if (playerInstance == null) {
            return;
        }
        Iterable groups = playerInstance.getCurrentTracks().getGroups();
        WritableArray audioArr = Arguments.createArray();
        WritableArray subArr = Arguments.createArray();
        Iterator iterator = groups.iterator();
        int selAudio = -1;
        int groupIndex = 0;
        int selSub = -1;
        while (iterator.hasNext()) {
            // nextIndex is taken before an audio group's number is replaced, so the positional
            // count of later groups is not shifted by the replacement.
            int nextIndex = groupIndex + 1;
            Tracks.Group trackGroup = (Tracks.Group) iterator.next();
            // Type 1 is C.TRACK_TYPE_AUDIO. Audio groups use the number from
            // trackCache.stableGroupId in their ids instead of their position.
            if (trackGroup.getMediaTrackGroup().type == 1) {
                groupIndex = view.trackCache.stableGroupId(trackGroup, groupIndex);
            }
            int length = trackGroup.length;
            for (int i = 0; i < length; i++) {
                Format format = trackGroup.getTrackFormat(i);
                String lang = format.language;
                boolean isSelected = trackGroup.isTrackSelected(i);
                int id = groupIndex << 16 | i & 0xffff;
                WritableMap trackMap = Arguments.createMap();
                trackMap.putInt("id", id);
                trackMap.putString("iso", lang == null ? "" : lang);
                String label = format.label;
                // The name falls back from the format label to the language code, then to "Track "
                // followed by the index within the group.
                if (label == null) {
                    if (lang == null) {
                        label = NumberFormatter.withPrefix(i, "Track ");
                    } else {
                        label = lang;
                    }
                }
                trackMap.putString("name", label);
                int type = trackGroup.getMediaTrackGroup().type;
                if (type != 1) {
                    // Type 3 is C.TRACK_TYPE_TEXT, and selection flag 2 is
                    // C.SELECTION_FLAG_FORCED.
                    if (type == 3) {
                        if ((format.selectionFlags & 2) != 0) {
                            trackMap.putBoolean("isForced", true);
                        }
                        List<ExternalSubtitle> subtitles = view.externalSubtitles;
                        // The external flag matches by language alone, so any embedded text track
                        // sharing a language with an external subtitle is marked too.
                        for (ExternalSubtitle subtitle : subtitles) {
                            if (ObjectEquality.areEqual(subtitle.language, lang)) {
                                trackMap.putBoolean("isExternal", true);
                                break;
                            }
                        }
                        subArr.pushMap(trackMap);
                        // If several tracks are selected, the last one seen wins. -1 means none,
                        // and that is sent as null below.
                        if (isSelected) {
                            selSub = id;
                        }
                    }
                } else {
                    trackMap.putBoolean("isSupported", trackGroup.isTrackSupported(i, true));
                    audioArr.pushMap(trackMap);
                    if (isSelected) {
                        selAudio = id;
                    }
                }
            }
            groupIndex = nextIndex;
        }
        WritableMap event = Arguments.createMap();
        event.putArray("audioTracks", audioArr);
        event.putArray("subtitleTracks", subArr);
        if (selAudio != -1) {
            event.putInt("currentAudioTrackId", selAudio);
        } else {
            event.putNull("currentAudioTrackId");
        }
        if (selSub != -1) {
            event.putInt("currentSubtitleTrackId", selSub);
        } else {
            event.putNull("currentSubtitleTrackId");
        }
        view.emitEvent("onMediaTracks", event);
    }

    /**
     * Only the first call after a reset sets the deadline, so later calls keep the same target and
     * repost the task for the remaining time. For example, 60 s after the first call the task is
     * reposted with 120000 ms left. A deadline already passed is posted with the 1 ms floor.
     */
    public final void scheduleEntitlementRetry() {
        if (this.entitlementDeadline <= 0L) {
            this.entitlementDeadline = SystemClock.elapsedRealtime() + this.entitlementRetryDelayMs;
        }

        this.mainHandler.removeCallbacks(this.entitlementRetryTask);
        long delay = this.entitlementDeadline - SystemClock.elapsedRealtime();
        this.mainHandler.postDelayed(this.entitlementRetryTask, delay < 1L ? 1L : delay);
    }

    /**
     * Called when a token is rejected during a retry. Incrementing requestSerial makes any queued
     * seekRetry for the old load do nothing. Code 8 is emitted only on the first block, so
     * repeated failures do not flood JavaScript, and the player is released every time.
     */
    public final void handleEntitlementError(String detail) {
        this.entitlementChecker.cancel();
        boolean wasBlocked = this.entitlementBlocked;
        this.entitlementBlocked = true;
        this.cancelPendingSeek();
        this.cancelPendingSubtitle();
        ++this.requestSerial;
        if (!wasBlocked) {
            WritableMap params = Arguments.createMap();
            params.putInt("code", 8);
            params.putString("error", detail == null ? "[entitlement_invalid]" : detail);
            this.emitEvent("onVideoError", params);
        }

        this.releasePlayer();
    }

    /**
     * Without a proxy the shared client is returned. With one, a new client is built on every
     * call, routed through a SOCKS or HTTP proxy at host and port. Proxy authentication is
     * attached only for HTTP proxies that have a username, so SOCKS credentials are not applied
     * here.
     */
    public final OkHttpClient buildHttpClient(ProxyCredentials proxy) {
        if (proxy == null) {
            return this.getOkHttp();
        } else {
            boolean socks = proxy.socks;
            Proxy.Type type = socks ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.proxy(new Proxy(type, new InetSocketAddress(proxy.host, proxy.port)));
            if (!socks && proxy.username != null) {
                builder.proxyAuthenticator(new ObjectDelegateAdapter(proxy, 10));
            }

            return new OkHttpClient(builder);
        }
    }

    /**
     * Setting captureSerial to -1 makes any PixelCopy callback still in flight fail the serial
     * check in onThumbnailCaptured, so its bitmap is only recycled. scrubPending stays true only
     * while a poster deadline is pending. A "cancelled" preview event goes out only when a capture
     * serial was active.
     */
    public final void cancelThumbnailCapture(SampleHolder request) {
        mainHandler.removeCallbacks(scrubRetryRunnable);
        mainHandler.removeCallbacks(scrubRunnable);
        request.captureInFlight = false;
        int previewSerial = request.captureSerial;
        request.captureSerial = -1;
        this.scrubPending = this.posterDeadline >= 0L;
        if (previewSerial >= 0) {
            this.emitScrubPreview(previewSerial, "cancelled");
        }
    }

    /**
     * Despite its name, this clears the entitlement deadline and removes the entitlement retry
     * task.
     */
    public final void cancelPendingSeek() {
        this.entitlementDeadline = 0L;
        this.mainHandler.removeCallbacks(this.entitlementRetryTask);
    }

    /**
     * Removes the 30 s entitlement error retry task.
     */
    public final void cancelPendingSubtitle() {
        this.mainHandler.removeCallbacks(this.entitlementErrorRetryTask);
    }

    /**
     * Grabs the current frame of a flagged scrub session into a small bitmap. It requires a
     * SurfaceView; with a TextureView or no player the capture is cancelled. When the session is
     * not flagged or has no capture serial, only the in-flight flag and the retry runnable are
     * cleared.
     */
    public final void captureScrubThumbnail() {
        SampleHolder pending = this.scrubRequest;
        if (pending != null) {
            pending.captureInFlight = false;
            Handler handler = this.mainHandler;
            handler.removeCallbacks(this.scrubRetryRunnable);
            int serial = pending.captureSerial;
            if (pending.flagged && serial >= 0) {
                ExoPlayer player = this.player;
                View surfaceView = this.getVideoSurfaceView();
                SurfaceView surface = surfaceView instanceof SurfaceView ? (SurfaceView) surfaceView : null;
                if (player != null && surface != null) {
                    VideoSize size = player.getVideoSize();
                    // The width is scaled by the pixel aspect ratio so the thumbnail follows the
                    // displayed shape, not the stored pixel grid.
                    int videoWidth = (int)(size.width * size.pixelWidthHeightRatio);
                    int videoHeight = size.height;
                    int thumbWidth = MathUtils.clampInt(pending.thumbWidth, 160, 960);
                    Pair dimensions;
                    if (videoWidth > 0 && videoHeight > 0) {
                        // The product is computed in long before dividing so it cannot overflow.
                        // For example, a thumbnail width of 320 for 1920x1080 gives 320 * 1080 /
                        // 1920 = 180. With an unknown size a 16:9 shape is assumed, so 320 gives
                        // 180 as well, and the height never drops below 1.
                        int scaledHeight = (int)((long)thumbWidth * videoHeight / videoWidth);
                        dimensions = new Pair<>(thumbWidth, scaledHeight >= 1 ? scaledHeight : 1);
                    } else {
                        int scaledHeight = thumbWidth * 9 / 16;
                        dimensions = new Pair<>(thumbWidth, scaledHeight >= 1 ? scaledHeight : 1);
                    }

                    int capW = ((Number)dimensions.getFirst()).intValue();
                    int capH = ((Number)dimensions.getSecond()).intValue();

                    Bitmap target;
                    try {
                        // Allocation failure, including OutOfMemoryError, is caught as Throwable
                        // and cancels the capture instead of crashing.
                        target = Bitmap.createBitmap(capW, capH, Bitmap.Config.ARGB_8888);
                    } catch (Throwable e) {
                        this.cancelThumbnailCapture(pending);
                        return;
                    }

                    // The position is read before the copy is requested and passed with the
                    // result, so the thumbnail is tagged with the frame time at request.
                    long targetPts = player.getCurrentPosition();

                    try {
                        // The callback runs on mainHandler's main looper. If the request throws,
                        // the bitmap is recycled here, because no callback will take it.
                        PixelCopy.request(surface, target, result -> onThumbnailCaptured(this, pending, serial, target, targetPts, result), handler);
                        return;
                    } catch (Throwable e) {
                        target.recycle();
                        this.cancelThumbnailCapture(pending);
                        return;
                    }
                }
                this.cancelThumbnailCapture(pending);
            }
        }
    }

    /**
     * The PreviewHostView ancestor is searched only for an attached preview with previewHost set.
     * The rail is resolved through a weak reference in PreviewRegistry, so a collected rail counts as
     * not focused.
     */
    public final PlaybackRequest resolveRequest() {
        ViewParent parent = this.getParent();
        FocusRailView rail = null;
        View current = parent instanceof View ? (View) parent : null;
        PreviewHostView host = null;
        // The search for a PreviewHostView ancestor stops at the first one or when a parent is not
        // a View.
        if (this.isPreview && this.previewHost && this.isAttachedToWindow()) {
            while (current != null) {
                if (current instanceof PreviewHostView) {
                    host = (PreviewHostView) current;
                    break;
                }
                ViewParent next = current.getParent();
                current = next instanceof View ? (View) next : null;
            }
        }

        boolean preview = this.isPreview;
        boolean hostEnabled = this.previewHost;
        boolean attached = this.isAttachedToWindow();
        int isFocused = 0;
        if (host != null) {
            Reference reference = (WeakReference) PreviewRegistry.rails.get(host.railID);
            if (reference != null) {
                rail = (FocusRailView) reference.get();
            }
            if (rail != null) {
                PreviewView previewView = rail.getVisibleFocusedCard();
                // Playback is allowed only if all of these hold: the host is attached, shown and
                // active; the host and the preview interior are on screen; live focus matches this
                // host's position, row and item; and the interior has a visible rect.
                // getGlobalVisibleRect writes that rect into host.previewRect.
                if (previewView != null && host.isAttachedToWindow() && host.isShown() && host.previewEnabled && PreviewHostView.isVisibleToUser(host)
                        && PreviewHostView.isVisibleToUser(previewView.getPreviewInterior())) {
                    FocusState focus = rail.getLiveFocus$app_release();
                    String rowKey = host.bindingKey;
                    String itemKey = host.itemKey;
                    if (focus.matches(host.focusEpoch, rowKey, itemKey) && previewView.getPreviewInterior().getGlobalVisibleRect(host.previewRect)) {
                        isFocused = 1;
                    }
                }
            }
        }

        // Checks run in order: a stopped preview host returns STOP even when focused, a detached
        // one waits for attach, and a focused one is allowed. Views that are not preview hosts
        // return LEGACY whatever their focus.
        boolean wasStopped = this.stopped;
        if (preview && hostEnabled) {
            PlaybackRequest request = PlaybackRequest.STOP;
            if (wasStopped) {
                return request;
            }
            if (!attached) {
                return PlaybackRequest.WAIT_FOR_ATTACH;
            }
            if (isFocused != 0) {
                return PlaybackRequest.ALLOW;
            }
            return request;
        }
        return PlaybackRequest.LEGACY;
    }

    /**
     * Drops the scrub session without restoring seek parameters, scrubbing mode or play state,
     * unlike finishScrub. A queued preview serial, 0 or more, is reported as "cancelled" first.
     * For a flagged session the capture is cancelled, the read-ahead sink is deactivated and the
     * poster is released.
     */
    public final void cancelScrubRequest() {
        SampleHolder pending = this.scrubRequest;
        if (pending == null) {
            return;
        }
        mainHandler.removeCallbacks(scrubHideRunnable);
        mainHandler.removeCallbacks(scrubShowRunnable);
        int previewSerial = pending.pendingSerial;
        Number serialValue = previewSerial;
        if (previewSerial < 0) {
            serialValue = null;
        }
        if (serialValue != null) {
            emitScrubPreview(serialValue.intValue(), "cancelled");
        }

        if (pending.flagged) {
            cancelThumbnailCapture(pending);
            ReadAheadSink sink = this.readAheadSink;
            if (sink != null) {
                sink.active = false;
            }

            releasePoster();
        }
        this.scrubRequest = null;
    }

    public final void emitEvent(String eventName, WritableMap params) {
        // Events go to JavaScript addressed by this view's id.
        EventDispatcher3.dispatch(this.playerContext, this.getId(), eventName, params);
    }

    public final void emitBufferingState(boolean isLoading) {
        WritableMap params = Arguments.createMap();
        params.putBoolean("isLoading", isLoading);
        this.emitEvent("onBufferLoading", params);
    }

    public final void emitVideoSize(int width, int height) {
        WritableMap params = Arguments.createMap();
        params.putInt("width", width);
        params.putInt("height", height);
        // A height of 0 gives an aspect ratio of 0 instead of dividing by zero. Buckets go by
        // height alone. For example, 1920x1080 reports 1.777… and FHD, 3840x2160 reports UHD_4K,
        // and any height below 480 reports LD.
        params.putDouble("aspectRatio", height == 0 ? 0.0 : (double) width / height);
        params.putString("resolution",
                height >= 2160 ? "UHD_4K"
                : height >= 1440 ? "QHD" : height >= 1080 ? "FHD" : height >= 720 ? "HD" : height >= 480 ? "SD" : "LD");
        String format = this.videoFormat;
        if (format != null) {
            params.putString("videoFormat", format);
        }
        this.emitEvent("onVideoSize", params);
    }

    /**
     * Ends the scrub session and restores the player. seekBy, pause and play pass true, and
     * seekToFraction passes false. With true, the player jumps to where playback would have
     * reached during the scrub, extrapolated by computePlaybackPosition. Playback restarts only if
     * it was running when the scrub began, and player errors are ignored so the session is always
     * cleared.
     */
    public final void finishScrub(boolean resume) {
        SampleHolder pending = this.scrubRequest;
        if (pending != null) {
            this.mainHandler.removeCallbacks(this.scrubHideRunnable);
            this.mainHandler.removeCallbacks(this.scrubShowRunnable);
            int previewSerial = pending.pendingSerial;
            Number serialValue = previewSerial;
            if (previewSerial < 0) {
                serialValue = null;
            }

            if (serialValue != null) {
                this.emitScrubPreview(serialValue.intValue(), "cancelled");
            }

            if (pending.flagged) {
                this.cancelThumbnailCapture(pending);
            }

            ExoPlayer player = this.player;
            if (player != null) {
                try {
                    if (pending.flagged) {
                        ReadAheadSink sink = this.readAheadSink;
                        if (sink != null) {
                            sink.active = false;
                        }

                        // A flagged session switched the player to CLOSEST_SYNC seeks, so the
                        // parameters saved in format are put back.
                        player.setSeekParameters(pending.format);
                    }

                    player.setScrubbingModeEnabled(false);
                    if (resume) {
                        player.seekTo(computePlaybackPosition(pending, player.getDuration()));
                    }

                    if (pending.seekable) {
                        player.setPlayWhenReady(true);
                    }
                } catch (Throwable e) {
                }
            }

            this.scrubRequest = null;
            // The session is cleared before this point, so a releasePoster call here also clears
            // scrubPending and the frame metadata listener. A poster that is shown is kept, and
            // scrubCaptureRunnable is posted to run 1500 ms later.
            if (pending.flagged) {
                if (this.posterImage == null) {
                    this.releasePoster();
                } else {
                    this.posterDeadline = this.positionSnapshot.get();
                    this.scrubPending = true;
                    this.mainHandler.removeCallbacks(this.scrubCaptureRunnable);
                    this.mainHandler.postDelayed(this.scrubCaptureRunnable, 1500L);
                }
            }

            // State 2 is Player.STATE_BUFFERING. The loading state is sent again because scrub
            // events may have hidden it.
            if (player != null && player.getPlaybackState() == 2) {
                this.emitBufferingState(true);
            }

        }
    }

    /**
     * The poster is measured exactly to posterBounds and placed there; nothing happens without
     * both an image and bounds.
     */
    public final void layoutPoster() {
        ImageView poster = this.posterImage;
        if (poster != null) {
            Rect bounds = this.posterBounds;
            if (bounds != null) {
                poster.measure(MeasureSpec.makeMeasureSpec(bounds.width(), 1073741824), MeasureSpec.makeMeasureSpec(bounds.height(), 1073741824));
                poster.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
    }

    /**
     * Does nothing until layoutVideoTarget has computed a rectangle, or when that rectangle has
     * zero width or height.
     */
    public final void layoutVideo() {
        if (layoutReady) {
            int w = videoRight - videoLeft;
            int h = videoBottom - videoTop;
            if (w > 0 && h > 0) {
                layoutSurfaces(w, h, this, this);
            }

        }
    }

    /**
     * Releases the player and stops the buffer poller. A preview host is also marked stopped, so
     * resolveRequest refuses it until stopped is cleared. Incrementing requestSerial and dropping
     * pendingSeek keep a waiting load from starting later.
     */
    public final void resetPlayback() {
        this.entitlementChecker.cancel();
        this.pendingSeek = null;
        if (this.previewHost) {
            this.stopped = true;
        }

        ++this.requestSerial;
        this.mainHandler.removeCallbacks(this.bufferPollTask);
        this.releasePlayer();
    }

    public final void seekRetry(long serial) {
        // 144179200 bytes is 137.5 MiB, stored under PlayerId.UNSET.name in each load-control
        // map.
        Integer targetBufferBytes = 144179200;
        // The serial is checked again after checkEntitlement, because that call can increment
        // requestSerial through handleEntitlementError.
        if (serial == this.requestSerial && this.checkEntitlement(true) && serial == this.requestSerial) {
            // A preview host that is not attached stores the serial, and onAttachedToWindow
            // replays it.
            if (this.resolveRequest() == PlaybackRequest.WAIT_FOR_ATTACH) {
                this.pendingSeek = serial;
                return;
            }
            if (this.canPlay()) {
                String streamUrl = this.sourceUrl;
                if (streamUrl != null) {
                    boolean local = StringSearch.startsWith(streamUrl, "/", false) || StringSearch.startsWith(streamUrl, "file://", false) || StringSearch.startsWith(streamUrl, "content://", false);
                    String dataUri = StringSearch.startsWith(streamUrl, "/", false) ? "file://".concat(streamUrl) : streamUrl;
                    Call.Factory callFactory = LocalSocketRouter.clientFor(dataUri, this.buildHttpClient(this.proxyConfig));
                    OkHttpDataSource.Factory upstream = new OkHttpDataSource.Factory(callFactory);
                    if (!this.headers.isEmpty()) {
                        upstream.setDefaultRequestProperties(this.headers);
                    }

                    DataSource.Factory mediaDataSource;
                    if (local) {
                        mediaDataSource = new DefaultDataSource.Factory(this.playerContext);
                    } else {
                        mediaDataSource = upstream;
                    }
                    String lowerUri = dataUri.toLowerCase(Locale.ROOT);
                    String path = StringsKt.substringBefore(lowerUri, '?', lowerUri);
                    int mediaType;
                    if (StringSearch.endsWith(path, ".m3u8", false)) {
                        mediaType = 2;
                    } else if (StringSearch.endsWith(path, ".mpd", false)) {
                        mediaType = 0;
                    } else if (!StringSearch.endsWith(path, ".ism", false) && !StringSearch.endsWith(path, ".isml", false)) {
                        mediaType = 4;
                    } else {
                        mediaType = 1;
                    }
                    // Any prefetch task of the previous source is cancelled before one may be
                    // started for this source.
                    this.releasePrefetch();
                    Pair cacheAndPrefetch;
                    // Disk prefetch runs only for remote, non-live, progressive sources outside
                    // previews, with both readAhead and diskPrefetch requested.
                    if (this.diskPrefetch && this.readAhead && !this.isPreview && !local && !this.isLive && mediaType == 4) {
                        PrefetchCache prefetchCache = PrefetchCache.INSTANCE;
                        Context ctx = this.playerContext;
                        SimpleCache cache;
                        // The cache is shared by all views and created at most once under the
                        // PrefetchCache lock.
                        synchronized (prefetchCache) {
                            cache = PrefetchCache.cache;
                            if (cache == null) {
                                if (!PrefetchCache.disabled) {
                                    File cacheDir = ctx.getCacheDir();
                                    File cacheFolder = new File(cacheDir, "lumora-prefetch");
                                    try {
                                        FileIo.prepareDirectory(cacheFolder);
                                    } catch (Throwable e) {
                                    }
                                    Separator freeSpace = PrefetchCache.freeSpaceFn;
                                    File cacheDirForSpace = ctx.getCacheDir();
                                    long freeBytes = ((Number) freeSpace.invoke(cacheDirForSpace)).longValue();
                                    // Budget = min(max(free/4, 384 MiB), min(free - 512 MiB, 2
                                    // GiB)), and anything under 128 MiB becomes 0. For example, 4
                                    // GiB free gives min(1 GiB, 2 GiB) = 1 GiB. 600 MiB free gives
                                    // min(384 MiB, 88 MiB) = 88 MiB, which is under 128 MiB, so 0.
                                    long budget = Math.min(Math.max(freeBytes / 4L, 402653184L),
                                            Math.min(freeBytes - 536870912L, 2147483648L));
                                    if (budget < 134217728L) {
                                        budget = 0L;
                                    }
                                    PrefetchCache.budgetBytes = budget;
                                    // A zero budget leaves disabled false, so a later source
                                    // recomputes it against the free space at that time. Only a
                                    // throwing SimpleCache constructor turns the cache off for
                                    // good.
                                    if (budget != 0L) {
                                        try {
                                            cache = new SimpleCache(cacheFolder, new LeastRecentlyUsedCacheEvictor(budget));
                                            PrefetchCache.cache = cache;
                                        } catch (Throwable e) {
                                            PrefetchCache.disabled = true;
                                            PrefetchCache.budgetBytes = 0L;
                                            cache = null;
                                        }
                                    } else {
                                        cache = null;
                                    }
                                } else {
                                    cache = null;
                                }
                            }
                        }

                        if (cache != null) {
                            Call.Factory prefetchCallFactory = LocalSocketRouter.clientFor(dataUri, this.buildHttpClient(this.proxyConfig));
                            // Prefetch reads use their own call factory wrapped in
                            // CachingCallFactory, separate from the factory used for playback
                            // reads.
                            CachingCallFactory counting = new CachingCallFactory(Objects.requireNonNull(prefetchCallFactory));
                            OkHttpDataSource.Factory prefetchUpstream = new OkHttpDataSource.Factory(counting);
                            if (!this.headers.isEmpty()) {
                                prefetchUpstream.setDefaultRequestProperties(this.headers);
                            }

                            HashSet<String> cachedKeys;
                            synchronized (cache) {
                                // Keys are copied under the cache lock so the loop below can take
                                // the lock again for each key.
                                cachedKeys = new HashSet<String>(cache.getKeys());
                            }

                            // Evicts what other sources left in the shared prefetch cache.
                            for (String key : cachedKeys) {
                                // Spans of this URI and of keys with a task still running
                                // elsewhere are kept. Failures while removing spans are ignored.
                                if (!ObjectEquality.areEqual(key, dataUri) && !PrefetchCache.activeTasks.containsKey(key)) {
                                    try {
                                        synchronized (cache) {
                                            Iterator spans = cache.getCachedSpans(key).iterator();
                                            while (spans.hasNext()) {
                                                cache.removeSpan((CacheSpan) spans.next());
                                            }
                                        }
                                    } catch (Throwable e) {
                                    }
                                }
                            }

                            Uri uri = Uri.parse(dataUri);
                            ListenerNotifier eventDelegate = new ListenerNotifier(counting, 21);
                            long maxBytes = PrefetchCache.budgetBytes;
                            if (maxBytes < 0L) {
                                maxBytes = 0L;
                            }

                            // The listener is registered for this key before the thread starts.
                            // The task is also entered in activeTasks, so other views leave its
                            // spans alone.
                            PositionHolder prefetch = new PositionHolder(cache, dataUri, uri, prefetchUpstream, eventDelegate, maxBytes);
                            WakeupListener wakeupListener = prefetch.listener;
                            synchronized (cache) {
                                cache.addListener(dataUri, wakeupListener);
                            }

                            PrefetchCache.activeTasks.put(dataUri, prefetch);
                            prefetch.thread.start();
                            this.prefetchTask = prefetch;
                            long budgetBytes = PrefetchCache.budgetBytes;
                            // Logs the budget in whole MiB, clamped at 0.
                            Log.i("LumoraExo", "disk-prefetch: on, budget=" + (budgetBytes >= 0L ? budgetBytes : 0L) / 1048576L + "MiB");
                            cacheAndPrefetch = new Pair<>(cache, prefetch);
                        } else {
                            Log.i("LumoraExo", "disk-prefetch: off, free=" + this.playerContext.getCacheDir().getUsableSpace() / 1048576L + "MiB");
                            cacheAndPrefetch = null;
                        }
                    } else {
                        cacheAndPrefetch = null;
                    }

                    // A new holder per source; only the cached progressive path passes it to
                    // ObservedExtractorSet.
                    this.sourceSink = new ListenerHolder();
                    MediaSource source;
                    if (mediaType != 0) {
                        if (mediaType != 1) {
                            if (mediaType != 2) {
                                if (cacheAndPrefetch != null) {
                                    Cache cacheSource = (Cache) cacheAndPrefetch.getFirst();
                                    PositionHolder prefetch = (PositionHolder) cacheAndPrefetch.getSecond();
                                    PrefetchDataSourceFactory prefetchFactory = new PrefetchDataSourceFactory(16, cacheSource, prefetch);
                                    DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
                                    ObservedExtractorSet observed = new ObservedExtractorSet(extractors, this.sourceSink);
                                    ProgressiveMediaSource.Factory extractorFactory = new ProgressiveMediaSource.Factory(prefetchFactory, observed);
                                    DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                                    MediaItem entry = MediaItem.fromUri(dataUri);
                                    DrmSessionManager drm = DrmSessionManager.DRM_UNSUPPORTED;
                                    // Progressive sources use no DRM and check whether to continue
                                    // loading every 1048576 bytes, that is 1 MiB.
                                    source = extractorFactory.setDrmSessionManagerProvider(item -> drm).setLoadErrorHandlingPolicy(errorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(entry);
                                } else {
                                    DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
                                    ProgressiveMediaSource.Factory extractorFactory = new ProgressiveMediaSource.Factory(mediaDataSource, extractors);
                                    DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                                    MediaItem entry = MediaItem.fromUri(dataUri);
                                    DrmSessionManager drm = DrmSessionManager.DRM_UNSUPPORTED;
                                    source = extractorFactory.setDrmSessionManagerProvider(item -> drm).setLoadErrorHandlingPolicy(errorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(entry);
                                }
                            } else {
                                source = new HlsMediaSource.Factory(mediaDataSource).createMediaSource(MediaItem.fromUri(dataUri));
                            }
                        } else {
                            source = new SsMediaSource.Factory(mediaDataSource).createMediaSource(MediaItem.fromUri(dataUri));
                        }
                    } else {
                        source = new DashMediaSource.Factory(mediaDataSource).createMediaSource(MediaItem.fromUri(dataUri));
                    }

                    if (!this.externalSubtitles.isEmpty()) {
                        // Remote subtitle URLs go through the OkHttp upstream, so they share the
                        // headers and proxy. Each subtitle becomes a SingleSampleMediaSource with
                        // selection flag 1, C.SELECTION_FLAG_DEFAULT, and an unset duration. All
                        // of them are merged with the main source.
                        DefaultDataSource.Factory subtitleDataSource = new DefaultDataSource.Factory(this.playerContext, upstream);
                        ArrayList sources = CollectionsKt.arrayListOf(new MediaSource[]{source});
                        for (ExternalSubtitle sub : (List<ExternalSubtitle>) this.externalSubtitles) {
                            Uri subUri = Uri.parse(sub.url);
                            MediaItem.SubtitleConfiguration.Builder configBuilder = new MediaItem.SubtitleConfiguration.Builder(subUri);
                            configBuilder.setMimeType(MimeTypes.normalizeMimeType(sub.mimeType));
                            configBuilder.setLanguage(sub.language);
                            configBuilder.setSelectionFlags(1);
                            MediaItem.SubtitleConfiguration config = configBuilder.build();
                            DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
                            sources.add(new SingleSampleMediaSource.Factory(subtitleDataSource).setLoadErrorHandlingPolicy(errorPolicy).createMediaSource(config, C.TIME_UNSET));
                        }
                        MediaSource[] allSources = (MediaSource[]) sources.toArray(new MediaSource[0]);
                        source = new MergingMediaSource(Arrays.copyOf(allSources, allSources.length));
                    }

                    DefaultTrackSelector trackSelector = new DefaultTrackSelector(this.playerContext);
                    DefaultTrackSelector.Parameters currentParams = trackSelector.getParameters();
                    DefaultTrackSelector.Parameters.Builder paramsBuilder = currentParams.buildUpon();
                    // Previews disable text (type 3), disable audio (type 1) while muted and cap
                    // video at 1280x720. Full playback clears all three limits.
                    if (this.isPreview) {
                        paramsBuilder.setTrackTypeDisabled(3, true);
                        paramsBuilder.setTrackTypeDisabled(1, this.isMuted);
                        paramsBuilder.setMaxVideoSize(1280, 720);
                    } else {
                        paramsBuilder.setTrackTypeDisabled(3, false);
                        paramsBuilder.setTrackTypeDisabled(1, false);
                        paramsBuilder.setMaxVideoSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
                    }
                    trackSelector.setParameters(paramsBuilder.build());

                    boolean disablePassthrough = !this.audioPassthrough;
                    boolean dolbyVision = this.forceDolbyVision && !this.isPreview;
                    AudioCallback audioCallback = new AudioCallback(this, serial, 0);
                    // AudioOffloadState is passed as the builder's renderers factory. The callback
                    // carries the load's serial.
                    AudioOffloadState offloadState = new AudioOffloadState(this.playerContext, disablePassthrough, dolbyVision, audioCallback);
                    ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this.playerContext, offloadState);
                    playerBuilder.setTrackSelector(trackSelector);

                    boolean readAheadRequested = this.readAhead;
                    boolean preview = this.isPreview;
                    boolean live = this.isLive;
                    long maxMemory = Runtime.getRuntime().maxMemory();
                    Object systemService = this.playerContext.getSystemService("activity");
                    ActivityManager manager;
                    if (systemService instanceof ActivityManager) {
                        manager = (ActivityManager) systemService;
                    } else {
                        manager = null;
                    }
                    boolean lowRam = manager == null ? true : manager.isLowRamDevice();
                    ReadAheadBudget budget;
                    // Read-ahead is skipped for previews, local and live sources, and low-RAM
                    // devices; a missing ActivityManager counts as low RAM. It is also skipped
                    // when the heap limit is under 192 MiB.
                    if (!readAheadRequested || preview || local || live || lowRam || maxMemory < 201326592L) {
                        budget = null;
                    } else {
                        // The cap is min(35% of heap, 400 MiB). A 30 s back buffer applies only
                        // from 384 MiB of heap, and the floor is 25% of heap. For example, a 512
                        // MiB heap gives a cap of 179.2 MiB, 30000 ms back and a 128 MiB floor.
                        long cap = Math.min(35L * maxMemory / 100L, 419430400L);
                        int backBufferMs = maxMemory >= 402653184L ? 30000 : 0;
                        long floorBytes = maxMemory * 25L / 100L;
                        budget = new ReadAheadBudget(backBufferMs, cap, floorBytes);
                    }
                    // Eligibility ignores the memory checks above, so it can be true while no
                    // budget exists, and then readAheadBackMs is 0.
                    this.readAheadEligible = this.readAhead && !this.isPreview && !local && !this.isLive;
                    this.readAheadBackMs = budget != null ? budget.backBufferMs : 0;
                    boolean previewMode = this.isPreview;
                    this.attachMetadata = !previewMode;
                    this.readAheadSink = null;
                    if (budget != null) {
                        Log.i("LumoraExo", "read-ahead: budget=" + budget.budgetBytes / 1048576L + "MiB back=" + budget.backBufferMs + "ms floor=" + this.minBufferSeconds + "s");
                        int floorSeconds = this.minBufferSeconds;
                        ReadAheadDefaults defaults = ReadAheadDefaults.INSTANCE;
                        BufferDurations durations;
                        // With no floor, 50 s min and max, 1 s to start and 2 s after a rebuffer
                        // are used. A floor raises the buffer to at least 50 s and clamps the
                        // rebuffer time to 5–15 s. For example, a 20 s floor gives 50000, 50000,
                        // 2500 and 15000, and 90 s gives 90000, 90000, 2500 and 15000.
                        if (floorSeconds <= 0) {
                            durations = new BufferDurations(50000, 50000, 1000, 2000);
                        } else {
                            int floorMs = floorSeconds * 1000;
                            int max = Math.max(floorMs, 50000);
                            int rebufferMs = MathUtils.clampInt(floorMs, 5000, 15000);
                            durations = new BufferDurations(max, max, 2500, rebufferMs);
                        }
                        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
                        HashMap map = new HashMap<>();
                        map.put(PlayerId.UNSET.name, targetBufferBytes);
                        Assertions.checkState(!false);
                        int minMs = durations.minBufferMs;
                        int maxMs = durations.maxBufferMs;
                        int playbackMs = durations.playbackBufferMs;
                        int rebufferMs = durations.rebufferMs;
                        Assertions.checkState(!false);
                        // Each assertGreaterOrEqual call checks one ordering: both start
                        // thresholds at least 0, min at least each start threshold and max at
                        // least min.
                        BufferControl.assertGreaterOrEqual(playbackMs, "bufferForPlaybackMs", "0", 0);
                        BufferControl.assertGreaterOrEqual(rebufferMs, "bufferForPlaybackAfterRebufferMs", "0", 0);
                        BufferControl.assertGreaterOrEqual(minMs, "minBufferMs", "bufferForPlaybackMs", playbackMs);
                        BufferControl.assertGreaterOrEqual(minMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs", rebufferMs);
                        BufferControl.assertGreaterOrEqual(maxMs, "maxBufferMs", "minBufferMs", minMs);
                        Assertions.checkState(!false);
                        Assertions.checkState(!false);
                        // Each duration is passed twice, and the map carries the target byte size
                        // keyed by PlayerId.UNSET.name.
                        BufferControl control = new BufferControl(allocator, minMs, minMs, maxMs, maxMs, playbackMs, playbackMs, rebufferMs, rebufferMs, -1, true, true, map);
                        playerBuilder.setLoadControl(this.readAheadSink = new ReadAheadSink(control, allocator, budget, defaults));
                    } else if (previewMode) {
                        HashMap map = new HashMap<>();
                        map.put(PlayerId.UNSET.name, targetBufferBytes);
                        BufferControl.assertGreaterOrEqual(500, "bufferForPlaybackMs", "0", 0);
                        BufferControl.assertGreaterOrEqual(1000, "bufferForPlaybackAfterRebufferMs", "0", 0);
                        BufferControl.assertGreaterOrEqual(2000, "minBufferMs", "bufferForPlaybackMs", 500);
                        BufferControl.assertGreaterOrEqual(2000, "minBufferMs", "bufferForPlaybackAfterRebufferMs", 1000);
                        BufferControl.assertGreaterOrEqual(8000, "maxBufferMs", "minBufferMs", 2000);
                        DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
                        playerBuilder.setLoadControl(new BufferControl(allocator, 2000, 2000, 8000, 8000, 500, 500, 1000, 1000, -1, false, false, map));
                    } else {
                        // With no floor, no load control is set, so the builder's default applies.
                        // With a floor, min and max are both max(floor, 50 s). For example, 10 s
                        // gives 50000 ms and a 10000 ms rebuffer.
                        int floorSeconds = this.minBufferSeconds;
                        if (floorSeconds > 0) {
                            int floorMs = floorSeconds * 1000;
                            int max = Math.max(floorMs, 50000);
                            HashMap map = new HashMap<>();
                            map.put(PlayerId.UNSET.name, targetBufferBytes);
                            int rebufferMs = MathUtils.clampInt(floorMs, 5000, 15000);
                            Assertions.checkState(!false);
                            BufferControl.assertGreaterOrEqual(2500, "bufferForPlaybackMs", "0", 0);
                            BufferControl.assertGreaterOrEqual(rebufferMs, "bufferForPlaybackAfterRebufferMs", "0", 0);
                            BufferControl.assertGreaterOrEqual(max, "minBufferMs", "bufferForPlaybackMs", 2500);
                            BufferControl.assertGreaterOrEqual(max, "minBufferMs", "bufferForPlaybackAfterRebufferMs", rebufferMs);
                            BufferControl.assertGreaterOrEqual(max, "maxBufferMs", "minBufferMs", max);
                            Assertions.checkState(!false);
                            Assertions.checkState(!false);
                            DefaultAllocator allocator = new DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE);
                            playerBuilder.setLoadControl(new BufferControl(allocator, max, max, max, max, 2500, 2500, rebufferMs, rebufferMs, -1, true, true, map));
                        }
                    }

                    ExoPlayer instance = playerBuilder.build();
                    // Focus is checked again after the build. If playback is no longer allowed,
                    // the new player is released before it is stored anywhere.
                    if (!this.canPlay()) {
                        instance.release();
                        return;
                    }
                    List sourceList = Collections.singletonList(source);
                    instance.setMediaSources(sourceList);
                    // A pause asked for before the source arrived keeps the new player paused.
                    instance.setPlayWhenReady(!this.pauseCommand);
                    VideoEventForwarder forwarder = this.playerListener;
                    instance.addListener(forwarder);
                    if (this.attachMetadata) {
                        // While scrubbing only audio is switched off, so metadata tracks stay attached.
                        ScrubbingModeParameters.Builder preferencesBuilder = new ScrubbingModeParameters.Builder();
                        preferencesBuilder.setDisabledTrackTypes(ImmutableSet.of(C.TRACK_TYPE_AUDIO));
                        ScrubbingModeParameters preferences = preferencesBuilder.build();
                        instance.setScrubbingModeParameters(preferences);
                    }

                    if (this.isPreview && this.isMuted) {
                        instance.setVolume(0.0F);
                    }

                    float first = this.startPosition;
                    if (first > 0.0F) {
                        // Seconds become milliseconds, so 12.5 gives 12500.
                        instance.seekTo((long)(first * 1000.0F));
                    }

                    this.audioOffloadState = offloadState;
                    // The player is prepared before being stored and attached to the view, so
                    // this.player is only ever set to a player that is already prepared.
                    instance.prepare();
                    this.player = instance;
                    this.setPlayer(instance);
                    // Previews get no buffer progress polling.
                    if (!this.isPreview) {
                        this.mainHandler.removeCallbacks(this.bufferPollTask);
                        this.mainHandler.postDelayed(this.bufferPollTask, 500L);
                    }
                }
            }
        }
    }

    /**
     * Removes the poster and its pending runnables. The drawable is cleared before the bitmap is
     * recycled, so the ImageView never draws a recycled bitmap, and removal errors are ignored.
     * While a flagged scrub is still current, scrubPending and the frame metadata listener are
     * left in place.
     */
    public final void releasePoster() {
        this.mainHandler.removeCallbacks(this.scrubCaptureRunnable);
        this.mainHandler.removeCallbacks(this.scrubStartRunnable);
        this.posterDeadline = -1L;
        ImageView view = this.posterImage;
        this.posterImage = null;
        this.posterBounds = null;
        if (view != null) {
            try {
                this.removeView(view);
            } catch (Throwable e) {
            }
        }

        Bitmap bitmap = this.posterBitmap;
        if (bitmap != null) {
            if (view != null) {
                view.setImageDrawable(null);
            }

            bitmap.recycle();
        }

        this.posterBitmap = null;
        SampleHolder pending = this.scrubRequest;
        if (pending == null || !pending.flagged) {
            this.scrubPending = false;

            try {
                ExoPlayer instance = this.player;
                if (instance != null) {
                    ScrubbedCallback callback = this.scrubbedCallback;
                    instance.clearVideoFrameMetadataListener(callback);
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * serial ties the event to the preview request that JavaScript sent, and kind is "shown" or
     * "cancelled" in this class.
     */
    public final void emitScrubPreview(int serial, String kind) {
        WritableMap params = Arguments.createMap();
        params.putInt("serial", serial);
        params.putString("kind", kind);
        this.emitEvent("onScrubPreview", params);
    }

    /**
     * Consumes the queued preview once: both fields go back to -1 so it cannot be sent twice. The
     * seek time is stamped, the player seeks to the target and "shown" is reported. Nothing
     * happens unless both the serial and the target are 0 or more.
     */
    public final void onScrubShown() {
        SampleHolder pending = this.scrubRequest;
        if (pending != null) {
            ExoPlayer player = this.player;
            if (player != null) {
                int previewSerial = pending.pendingSerial;
                long previewTarget = pending.pendingTargetMs;
                if (previewSerial >= 0 && previewTarget >= 0L) {
                    pending.pendingSerial = -1;
                    pending.pendingTargetMs = -1L;
                    pending.lastSeekRealtime = SystemClock.elapsedRealtime();
                    player.seekTo(previewTarget);
                    emitScrubPreview(previewSerial, "shown");
                }
            }
        }
    }

    /**
     * For a flagged session that is ready to capture, the queued preview becomes the active
     * capture. Its serial, thumbnail width and position snapshot are copied. The player seeks to
     * the target with CLOSEST_SYNC, and scrubRetryRunnable is posted for 2000 ms later. No event
     * is sent here; the capture path reports the result.
     */
    public final void onScrubHidden() {
        SampleHolder pending = this.scrubRequest;
        if (pending != null) {
            ExoPlayer player = this.player;
            if (player != null) {
                if (pending.flagged && pending.captureReady) {
                    int previewSerial = pending.pendingSerial;
                    long previewTarget = pending.pendingTargetMs;
                    if (previewSerial >= 0 && previewTarget >= 0L) {
                        pending.pendingSerial = -1;
                        pending.pendingTargetMs = -1L;
                        pending.captureSerial = previewSerial;
                        pending.thumbWidth = pending.requestedThumbWidth;
                        pending.captureSnapshot = positionSnapshot.get();
                        pending.captureInFlight = false;
                        player.setSeekParameters(SeekParameters.CLOSEST_SYNC);
                        scrubPending = true;
                        player.seekTo(previewTarget);
                        mainHandler.removeCallbacks(scrubRetryRunnable);
                        mainHandler.postDelayed(scrubRetryRunnable, 2000L);
                    }
                }
            }
        }
    }

    /**
     * Decodes an id from sendTrackList, so 131075 gives group 2 and track 3. For audio with a
     * non-empty tracker, the high bits hold a stable id. The groups are then scanned for the
     * position whose stableGroupId matches, and -1 means none, so the call is ignored. The group's
     * type and the track range are checked before the override replaces any existing override for
     * that type.
     */
    public final void selectTrack(int type, int groupedIndex) {
        ExoPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            int groupIndex = groupedIndex >>> 16;
            int trackIndex = groupedIndex & 0xffff;
            ImmutableList groups = mediaPlayer.getCurrentTracks().getGroups();
            if (type == 1) {
                EventTracker tracker = this.trackCache;
                if (!((List) tracker.entries).isEmpty()) {
                    Iterator iterator = groups.iterator();
                    int index = 0;

                    while (true) {
                        if (!iterator.hasNext()) {
                            groupIndex = -1;
                            break;
                        }

                        int next = index + 1;
                        Tracks.Group group = (Tracks.Group) iterator.next();
                        if (group.getMediaTrackGroup().type == 1 && tracker.stableGroupId(group, index) == groupIndex) {
                            groupIndex = index;
                            break;
                        }
                        index = next;
                    }
                }
            }

            if (groupIndex >= 0 && groupIndex < groups.size()) {
                Tracks.Group selectedGroup = (Tracks.Group) groups.get(groupIndex);
                if (selectedGroup.getMediaTrackGroup().type == type && trackIndex >= 0 && trackIndex < selectedGroup.length) {
                    TrackSelectionOverride selected = new TrackSelectionOverride(selectedGroup.getMediaTrackGroup(), ImmutableList.of(trackIndex));
                    DefaultTrackSelector.Parameters params = (DefaultTrackSelector.Parameters) mediaPlayer.getTrackSelectionParameters();
                    DefaultTrackSelector.Parameters.Builder builder = params.buildUpon();
                    builder.setOverrideForType(selected);
                    mediaPlayer.setTrackSelectionParameters(builder.build());
                }
            }
        }
    }

    /**
     * Cancels under the task lock: it sets the stop flags, aborts any active reader, runs onCancel
     * and wakes waiting threads. A task already cancelled returns early. The prefetch thread is
     * given 300 ms to finish. activeTasks.remove takes the task as well, so an entry another view
     * stored under the same URI stays.
     */
    public final void releasePrefetch() {
        PositionHolder task = this.prefetchTask;
        if (task == null) {
            return;
        }
        this.prefetchTask = null;
        synchronized (task.lock) {
            if (task.cancelled) {
                return;
            }
            task.cancelled = true;
            task.stopRequested = true;
            PrefetchReader reader = task.activeReader;
            if (reader != null) {
                reader.aborted = true;
            }
            task.onCancel.invoke();
            task.lock.notifyAll();
        }

        try {
            task.thread.join(300L);
        } catch (Throwable e) {
        }

        SimpleCache cache = task.cache;
        String key = task.key;
        WakeupListener listener = task.listener;
        synchronized (cache) {
            cache.removeListener(key, listener);
        }
        PrefetchCache.activeTasks.remove(task.key, task);
    }

    /**
     * cancelScrubRequest runs first and clears scrubRequest. releasePoster then sees no session
     * and clears the frame metadata listener while this.player still points to the player. The
     * listener is removed before release, and errors from either step are ignored.
     */
    public final void releasePlayer() {
        this.cancelScrubRequest();
        this.releasePoster();
        this.releasePrefetch();
        this.entitlementChecker.cancel();
        this.cancelPendingSeek();
        this.cancelPendingSubtitle();
        ExoPlayer p = this.player;
        this.player = null;
        this.audioOffloadState = null;
        this.trackCache = new EventTracker(9);
        this.setPlayer(null);
        if (p != null) {
            try {
                p.removeListener(this.playerListener);
            } catch (Throwable e) {
            }

            try {
                p.release();
            } catch (Throwable e) {
            }
        }

    }

    /**
     * Runs once until stopped is cleared. Incrementing the serial cancels pending loads, and the
     * pause and mute commands keep a later player paused and silent. The player is silenced,
     * paused and stopped, but not released. this.player is read again before each call.
     */
    public final void stopPlayback() {
        if (!this.stopped) {
            this.stopped = true;
            this.pendingSeek = null;
            ++this.requestSerial;
            this.pauseCommand = true;
            this.muteCommand = Boolean.TRUE;
            ExoPlayer current = this.player;
            if (current != null) {
                current.setVolume(0.0F);
            }

            current = this.player;
            if (current != null) {
                current.setPlayWhenReady(false);
            }

            current = this.player;
            if (current != null) {
                current.stop();
            }

            this.mainHandler.post(new ScrubRunnable(this, 7));
        }
    }

    public final Boolean getMuteCommand() {
        return this.muteCommand;
    }

    public final boolean getPauseCommand() {
        return this.pauseCommand;
    }

    public final boolean getPlayCommand() {
        return this.playCommand;
    }

    public final boolean getStopCommand() {
        return this.stopCommand;
    }

    /**
     * Replays a load that waited for attach. seekRetry drops it if requestSerial has moved on
     * since.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isPreview && previewHost && canPlay()) {
            Long pending = this.pendingSeek;
            this.pendingSeek = null;
            if (pending != null) {
                seekRetry(pending);
            }
        }
    }

    /**
     * Preview hosts stop when detached, before the superclass detaches.
     */
    @Override
    public final void onDetachedFromWindow() {
        if (isPreview && previewHost) {
            stopPlayback();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Zero sizes are ignored. Otherwise the video rectangle and subtitle style are recomputed for
     * the new size.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            if (!layoutPosted) {
                layoutPosted = true;
                post(this.layoutRunnable);
            }

            layoutVideoTarget();
            applySubtitleStyle();
        }
    }

    /**
     * Coalesces layout passes: layoutRunnable is posted only while layoutPosted is false.
     */
    @Override
    public final void requestLayout() {
        super.requestLayout();
        if (!this.layoutPosted) {
            this.layoutPosted = true;
            this.post(this.layoutRunnable);
        }

    }

    /**
     * Maps resolveRequest's ordinal: 0 and 2 allow play, 1 refuses, and 3 stops playback and
     * refuses. Which constant has which ordinal follows PlaybackRequest's declaration order.
     */
    public final boolean canPlay() {
        int ordinal = this.resolveRequest().ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return true;
                }
                if (ordinal == 3) {
                    this.stopPlayback();
                    return false;
                }
                Diagnostics.unreachable();
            }
            return false;
        }
        return true;
    }

    public final void setMuteCommand(Boolean muted) {
        this.muteCommand = muted;
    }

    public final void setPauseCommand(boolean paused) {
        this.pauseCommand = paused;
    }

    public final void setPlayCommand(boolean play) {
        this.playCommand = play;
    }

    public final void setSource(ReadableMap data) {
        if (data != null) {
            String url = data.hasKey("url") ? data.getString("url") : null;
            // A missing or empty url leaves everything as it was.
            if (url != null && url.length() != 0) {
                String entToken = data.hasKey("entitlementToken") && !data.isNull("entitlementToken") ? data.getString("entitlementToken") : null;
                String entSub = data.hasKey("entitlementSub") && !data.isNull("entitlementSub") ? data.getString("entitlementSub") : null;
                String rewarded = data.hasKey("rewardedPlaybackHandle") && !data.isNull("rewardedPlaybackHandle") ? data.getString("rewardedPlaybackHandle") : null;
                boolean isLive = data.hasKey("isLive") && !data.isNull("isLive") && data.getBoolean("isLive");
                // Token, subject, rewarded handle and live flag can change without reloading the
                // source; only a new entitlement check follows.
                boolean tokensChanged = !ObjectEquality.areEqual(this.entitlementToken, entToken) || !ObjectEquality.areEqual(this.entitlementSub, entSub) || !ObjectEquality.areEqual(this.rewardedHandle, rewarded) || this.isLive != isLive;
                Map newHeaders = new LinkedHashMap<>();
                if (data.hasKey("headers") && !data.isNull("headers")) {
                    ReadableMap headersMap = data.getMap("headers");
                    if (headersMap != null) {
                        ReadableMapKeySetIterator keys = headersMap.keySetIterator();

                        while (keys.hasNextKey()) {
                            String key = keys.nextKey();
                            String value = headersMap.getString(key);
                            // Header entries with null values are dropped.
                            if (value != null) {
                                newHeaders.put(key, value);
                            }
                        }
                    }
                }

                this.startPosition = data.hasKey("startPosition") ? (float) data.getDouble("startPosition") : 0.0F;
                boolean hasSubtitles = data.hasKey("externalSubtitles");
                List subtitles = EmptyList.INSTANCE;
                if (hasSubtitles && !data.isNull("externalSubtitles")) {
                    ReadableArray arr = data.getArray("externalSubtitles");
                    if (arr != null) {
                        ArrayList parsed = new ArrayList<>();
                        subtitles = parsed;
                        int size = arr.size();
                        for (int index = 0; index < size; index++) {
                            ReadableMap entry = arr.getMap(index);
                            if (entry != null) {
                                String subUrl = entry.hasKey("url") ? entry.getString("url") : null;
                                if (subUrl != null && subUrl.length() != 0) {
                                    // An entry without an id gets index + 10000, so the third
                                    // entry becomes 10002, and entries without a url are skipped.
                                    int id = entry.hasKey("id") ? entry.getInt("id") : index + 10000;
                                    String iso = entry.hasKey("iso") ? entry.getString("iso") : null;
                                    String name = entry.hasKey("name") ? entry.getString("name") : null;
                                    String rawMime = entry.hasKey("mimeType") ? entry.getString("mimeType") : null;
                                    String lowerMime = rawMime != null ? rawMime.toLowerCase(Locale.ROOT) : null;
                                    String mime;
                                    // A missing or unknown type is treated as SubRip. "vtt" maps
                                    // to WebVTT, and "ssa" or "ass" to SSA.
                                    if (lowerMime == null) {
                                        mime = "application/x-subrip";
                                    } else if (lowerMime.equals("vtt")) {
                                        mime = "text/vtt";
                                    } else if (lowerMime.equals("ssa") || lowerMime.equals("ass")) {
                                        mime = "text/x-ssa";
                                    } else {
                                        mime = "application/x-subrip";
                                    }
                                    parsed.add(new ExternalSubtitle(id, subUrl, iso, name, mime));
                                }
                            }
                        }
                    }
                }

                this.externalSubtitles = subtitles;
                // The key joins each subtitle's string form with "|", and any difference in it
                // counts as a source change below.
                String subtitleKey = CollectionsKt.joinToString(subtitles, "|", "", "", -1, "...", null);
                boolean isPreview = data.hasKey("isPreview") && !data.isNull("isPreview") && data.getBoolean("isPreview");
                // previewHost can be true only when isPreview is also true.
                boolean previewHost = isPreview && data.hasKey("categoryPreviewHost") && !data.isNull("categoryPreviewHost") && data.getBoolean("categoryPreviewHost");
                boolean isMuted = data.hasKey("mute") && !data.isNull("mute") ? data.getBoolean("mute") : false;
                boolean audioPassthrough = data.hasKey("audioPassthrough") && !data.isNull("audioPassthrough") ? data.getBoolean("audioPassthrough") : true;
                boolean forceDolbyVision = data.hasKey("forceDolbyVision") && !data.isNull("forceDolbyVision") ? data.getBoolean("forceDolbyVision") : false;
                ProxyCredentials proxy = null;
                if (data.hasKey("proxy") && !data.isNull("proxy")) {
                    ReadableMap proxyMap = data.getMap("proxy");
                    if (proxyMap != null) {
                        String host = proxyMap.hasKey("host") ? proxyMap.getString("host") : null;
                        int port = proxyMap.hasKey("port") ? proxyMap.getInt("port") : 0;
                        // A proxy is kept only with a non-empty host and a port from 1 to 65535.
                        // The protocol "socks5" selects SOCKS, and anything else HTTP.
                        if (host != null && host.length() != 0 && (1 <= port && port < 65536)) {
                            boolean socks = ObjectEquality.areEqual(proxyMap.hasKey("protocol") ? proxyMap.getString("protocol") : null, "socks5");
                            String user = proxyMap.hasKey("username") && !proxyMap.isNull("username") ? proxyMap.getString("username") : null;
                            String password = proxyMap.hasKey("password") && !proxyMap.isNull("password") ? proxyMap.getString("password") : null;
                            proxy = new ProxyCredentials(host, port, socks, user, password);
                        }
                    }
                }

                int minBuf;
                // Missing, null or negative values give 0, and fractions are truncated, so 7.9
                // gives 7.
                if (!data.hasKey("minBufferDurationSecond") || data.isNull("minBufferDurationSecond")
                        || (minBuf = (int) data.getDouble("minBufferDurationSecond")) < 0) {
                    minBuf = 0;
                }

                this.minBufferSeconds = minBuf;
                this.readAhead = data.hasKey("readAhead") && !data.isNull("readAhead") && data.getBoolean("readAhead");
                this.diskPrefetch = data.hasKey("diskPrefetch") && !data.isNull("diskPrefetch") && data.getBoolean("diskPrefetch");
                SubtitleStyle style;
                // Previews use no custom subtitle style. The style is applied right away, whether
                // or not the source changed.
                if (isPreview) {
                    style = null;
                } else {
                    ReadableMap styleMap;
                    HashMap<String, Object> styleValues;
                    if (data.hasKey("subtitleStyle") && !data.isNull("subtitleStyle")
                            && (styleMap = data.getMap("subtitleStyle")) != null) {
                        styleValues = styleMap.toHashMap();
                    } else {
                        styleValues = null;
                    }
                    style = SubtitleStyleParser.parse(styleValues);
                }

                this.subtitleStyle = style;
                this.applySubtitleStyle();
                // Same url, headers, proxy, preview and audio flags and subtitles: the player is
                // kept, and only changed tokens are stored and checked again with retry set.
                if (ObjectEquality.areEqual(this.sourceUrl, url) && ObjectEquality.areEqual(this.headers, newHeaders) && ObjectEquality.areEqual(this.proxyConfig, proxy) && this.isPreview == isPreview && this.previewHost == previewHost && this.isMuted == isMuted && this.audioPassthrough == audioPassthrough && this.forceDolbyVision == forceDolbyVision && ObjectEquality.areEqual(this.lastSubtitleKey, subtitleKey)) {
                    if (tokensChanged) {
                        this.entitlementToken = entToken;
                        this.entitlementSub = entSub;
                        this.rewardedHandle = rewarded;
                        this.isLive = isLive;
                        this.checkEntitlement(true);
                    }

                } else {
                    this.entitlementToken = entToken;
                    this.entitlementSub = entSub;
                    this.rewardedHandle = rewarded;
                    this.isLive = isLive;
                    this.sourceUrl = url;
                    this.headers = newHeaders;
                    this.proxyConfig = proxy;
                    this.isPreview = isPreview;
                    this.previewHost = previewHost;
                    this.isMuted = isMuted;
                    this.audioPassthrough = audioPassthrough;
                    this.forceDolbyVision = forceDolbyVision;
                    this.lastSubtitleKey = subtitleKey;
                    // A preview host that is attached but refused does not load, and canPlay may
                    // already have stopped it. A detached one goes on, and seekRetry then parks
                    // its serial until attach.
                    if (!isPreview || !previewHost || !this.isAttachedToWindow() || this.canPlay()) {
                        long serial = this.requestSerial + 1L;
                        this.requestSerial = serial;
                        String currentUrl = this.sourceUrl;
                        if (currentUrl != null) {
                            boolean local = StringSearch.startsWith(currentUrl, "/", false) || StringSearch.startsWith(currentUrl, "file://", false) || StringSearch.startsWith(currentUrl, "content://", false);
                            boolean hasOldPlayer = this.player != null;
                            this.mainHandler.removeCallbacks(this.bufferPollTask);
                            if (this.bufferedUntil > 0L) {
                                WritableMap event = Arguments.createMap();
                                event.putDouble("end", 0.0);
                                this.emitEvent("onVideoBuffered", event);
                            }

                            this.bufferedUntil = -1L;
                            this.releasePlayer();
                            this.endedNotified = false;
                            this.trackListSent = false;
                            this.videoFormat = null;
                            // With retry false, a denied token emits an error without calling
                            // handleEntitlementError.
                            if (this.checkEntitlement(false)) {
                                // A remote, non-preview source that replaces a player waits 1500
                                // ms. The serial in SeekRetryTask drops the load if another source
                                // arrives first.
                                if (hasOldPlayer && !local && !this.isPreview) {
                                    this.mainHandler.postDelayed(new SeekRetryTask(this, serial, 0), 1500L);
                                    return;
                                }
                                this.seekRetry(serial);
                            }
                        }
                    }
                }
            }
        }
    }

    public final void setStopCommand(boolean stop) {
        this.stopCommand = stop;
    }

    /**
     * Returns whether loading may go on. Sources that are missing, local or content URIs always
     * pass, with all entitlement timers stopped. For remote sources the token result decides,
     * together with any rewarded handle.
     */
    public final boolean checkEntitlement(boolean retry) {
        String src = this.sourceUrl;
        if (src == null) {
            this.cancelPendingSeek();
            this.cancelPendingSubtitle();
            return true;
        }
        boolean absolutePath = StringSearch.startsWith(src, "/", false);
        EntitlementChecker checker = this.entitlementChecker;
        if (!absolutePath && !StringSearch.startsWith(src, "file://", false) && !StringSearch.startsWith(src, "content://", false)) {
            EntitlementResult result = EntitlementRegistry.verify(this.entitlementToken, this.entitlementSub);
            String handle = this.rewardedHandle;
            // A rewarded handle takes over when the token is granted or merely expired, and the
            // checker's result becomes the answer.
            if (handle != null && (result instanceof EntitlementGranted || result instanceof EntitlementDenied && ((EntitlementDenied) result).reason.equals("expired"))) {
                this.cancelPendingSeek();
                this.cancelPendingSubtitle();
                this.entitlementBlocked = false;
                return checker.startRewarded(handle, src, this.isLive);
            }

            checker.cancel();
            // A pending result allows loading and posts the 30 s error retry.
            if (result instanceof EntitlementPending) {
                this.cancelPendingSeek();
                this.mainHandler.removeCallbacks(this.entitlementErrorRetryTask);
                this.mainHandler.postDelayed(this.entitlementErrorRetryTask, this.entitlementErrorRetryMs);
                this.entitlementBlocked = false;
                return true;
            }

            // Granted and expired tokens both allow loading and keep the 180 s recheck running.
            if (result instanceof EntitlementGranted) {
                this.cancelPendingSubtitle();
                this.entitlementBlocked = false;
                this.scheduleEntitlementRetry();
                return true;
            }

            if (result instanceof EntitlementDenied) {
                String reason = ((EntitlementDenied) result).reason;
                Log.w("Entitlement", "token invalide: ".concat(reason));
                if (reason.equals("expired")) {
                    this.cancelPendingSubtitle();
                    this.entitlementBlocked = false;
                    this.scheduleEntitlementRetry();
                    return true;
                }

                this.cancelPendingSeek();
                this.cancelPendingSubtitle();
                // During a retry, a denial releases the player through handleEntitlementError. On
                // first load it only blocks and reports code 8, and the return value of false
                // keeps the load from starting.
                if (retry) {
                    this.handleEntitlementError(null);
                    return false;
                }
                this.entitlementBlocked = true;
                WritableMap params = Arguments.createMap();
                params.putInt("code", 8);
                params.putString("error", "[entitlement_invalid]");
                this.emitEvent("onVideoError", params);
                return false;
            }

            Diagnostics.unreachable();
            return false;
        }

        checker.cancel();
        this.cancelPendingSeek();
        this.cancelPendingSubtitle();
        this.entitlementBlocked = false;
        return true;
    }

    /**
     * Any scrub is finished with resume first, so the step is measured from the resumed position.
     * The step is at least 1 s, and only the lower end is clamped: 10 s back from 4000 ms seeks to
     * 0.
     */
    public final void seekBy(int seconds, boolean forward) {
        this.finishScrub(true);
        ExoPlayer current = this.player;
        if (current != null) {
            long step = (long)(seconds < 1 ? 1 : seconds) * 1000L;
            long value = current.getCurrentPosition() + (!forward ? -step : step);
            current.seekTo(value < 0L ? 0L : value);
        }
    }

    /**
     * pauseCommand is kept so that a player built later also starts paused.
     */
    public final void pause() {
        this.finishScrub(true);
        this.pauseCommand = true;
        ExoPlayer current = this.player;
        if (current != null) {
            current.setPlayWhenReady(false);
        }
    }

    /**
     * Refused preview hosts ignore play, and canPlay may stop them.
     */
    public final void play() {
        if (this.canPlay()) {
            this.finishScrub(true);
            this.pauseCommand = false;
            ExoPlayer current = this.player;
            if (current != null) {
                current.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Finishes any scrub without jumping back first. The value is multiplied by 1000 and used as
     * milliseconds, so 12.5 seeks to 12500. -9223372036854775807 is C.TIME_UNSET: an unknown
     * duration leaves the target unclamped, and a known one caps it.
     */
    public final void seekToFraction(float fraction) {
        this.finishScrub(false);
        ExoPlayer current = this.player;
        if (current != null) {
            long dur = current.getDuration();
            long target = (long)(fraction * 1000.0F);
            current.seekTo(dur != -9223372036854775807L ? (target <= dur ? target : dur) : target);
        }
    }

    public final void applySubtitleStyle() {
        SubtitleView subtitleView = getSubtitleView();
        if (subtitleView != null) {
            SubtitleStyle style = this.subtitleStyle;
            // A null style restores embedded styles and media3 defaults only if a custom style was
            // applied; otherwise nothing changes.
            if (style == null) {
                if (subtitleStyleApplied) {
                    subtitleStyleApplied = false;
                    subtitleView.setApplyEmbeddedStyles(true);
                    subtitleView.setApplyEmbeddedFontSizes(true);
                    subtitleView.setUserDefaultStyle();
                    subtitleView.setUserDefaultTextSize();
                    subtitleView.setBottomPaddingFraction(0.08F);
                    return;
                }
            } else {
                // The video rectangle is used once known, otherwise the whole view. While any size
                // is zero, nothing is applied and the flag is unchanged, so a later size change
                // tries again.
                int width = layoutReady ? videoRight - videoLeft : getWidth();
                int height = layoutReady ? videoBottom - videoTop : getHeight();
                int bottom = layoutReady ? videoBottom : getHeight();
                if (width > 0 && height > 0 && getHeight() > 0) {
                    subtitleView.setApplyEmbeddedStyles(false);
                    subtitleView.setApplyEmbeddedFontSizes(false);
                    // The text color is forced opaque. backgroundOpacity shifted into the alpha
                    // byte gives a black window with that alpha. Edge type 1 is
                    // CaptionStyleCompat.EDGE_TYPE_OUTLINE, in black.
                    subtitleView.setStyle(new CaptionStyleCompat(style.textColor | 0xff000000, 0, style.backgroundOpacity << 24, 1, -16777216,
                            style.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT));
                    double fontSize = style.fontSize;
                    double widthValue = width;
                    // Font size is expressed relative to a 384 px wide reference frame.
                    double floor = Math.floor(fontSize * widthValue / 384.0);
                    // The result never drops below 1 px, and unit 0 is TypedValue.COMPLEX_UNIT_PX,
                    // so the size passes through unchanged. For example, fontSize 16 at a width of
                    // 1920 gives 80 px.
                    float size = (float) (floor < 1.0 ? 1.0 : floor);
                    Context context = subtitleView.getContext();
                    float textSize = TypedValue.applyDimension(0, size,
                            (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
                    subtitleView.setFixedTextSize(0, textSize);
                    int viewHeight = getHeight();
                    float padding;
                    if (viewHeight <= 0) {
                        padding = 0.0F;
                    } else {
                        // The gap below the video is added to the scaled margin, and the sum
                        // becomes a fraction of the view height, clamped to 0–0.9. For example, a
                        // 1920x810 video centred in a 1080 px view has a 135 px gap. A margin of
                        // 10 scaled by min(5, 3.75) adds 37.5, and (37.5 + 135) / 1080 ≈ 0.16.
                        double offset = MathUtils.clampInt(viewHeight - bottom, 0, viewHeight);
                        double margin = style.bottomMargin;
                        padding = (float) MathUtils.clamp((Math.min(widthValue / 384.0, height / 216.0) * margin + offset) / viewHeight, 0.0, 0.9);
                    }
                    subtitleView.setBottomPaddingFraction(padding);
                    subtitleStyleApplied = true;
                }
            }
        }
    }

    /**
     * The seek map state of the current progressive source, as its observed extractors report it;
     * an empty state (no seek map) for other sources.
     */
    public final SeekIndexState getTimelineState() {
        Object state = this.sourceSink.listener;
        return state instanceof SeekIndexState ? (SeekIndexState) state : new SeekIndexState();
    }

    /** Fits the video to the view again for the current resize mode. */
    public final void applyAspectRatio() {
        this.layoutVideoTarget();
    }

    /**
     * Computes the video rectangle for resizeMode. "aspect_to_fill" stretches to the view,
     * "aspect_fill" covers it and overflows, and any other value fits inside it. For example,
     * 1920x1080 in a 1000x1000 view fits as 1000x562 at top 219, while fill gives 1777x1000 at
     * left -388. Until both sizes are known, it retries every 100 ms, up to 30 times.
     */
    public final void layoutVideoTarget() {
        ExoPlayer current = this.player;
        if (current != null) {
            VideoSize size = current.getVideoSize();
            int videoHeight = size.height;
            int videoWidth = size.width;
            Handler handler = this.mainHandler;
            if (videoWidth > 0 && videoHeight > 0 && getWidth() > 0 && getHeight() > 0) {
                this.fitRetries = 0;
                float pixelRatio = size.pixelWidthHeightRatio;
                // A non-positive pixel ratio counts as 1, so the aspect ratio is the plain width
                // over height.
                double videoAspect = (double) videoWidth * (!(pixelRatio > 0.0F) ? 1.0F : pixelRatio) / videoHeight;
                double viewAspect = (double) getWidth() / getHeight();
                String mode = this.resizeMode;
                Pair target;
                if (ObjectEquality.areEqual(mode, "aspect_to_fill")) {
                    target = new Pair<>(getWidth(), getHeight());
                } else if (ObjectEquality.areEqual(mode, "aspect_fill")) {
                    if (videoAspect > viewAspect) {
                        target = new Pair<>((int) (getHeight() * videoAspect), getHeight());
                    } else {
                        target = new Pair<>(getWidth(), (int) (getWidth() / videoAspect));
                    }
                } else if (videoAspect > viewAspect) {
                    target = new Pair<>(getWidth(), (int) (getWidth() / videoAspect));
                } else {
                    target = new Pair<>((int) (getHeight() * videoAspect), getHeight());
                }
                int targetWidth = ((Number) target.getFirst()).intValue();
                int targetHeight = ((Number) target.getSecond()).intValue();
                // The rectangle is centred. In fill mode its edges can be negative or lie beyond
                // the view.
                videoLeft = (getWidth() - targetWidth) / 2;
                int top = videoTop = (getHeight() - targetHeight) / 2;
                videoRight = videoLeft + targetWidth;
                videoBottom = top + targetHeight;
                layoutReady = true;
                layoutVideo();
                handler.post(new ScrubRunnable(this, 6));
                applySubtitleStyle();
                return;
            }
            int retries = this.fitRetries;
            if (retries < 30) {
                this.fitRetries = retries + 1;
                handler.postDelayed(new ScrubRunnable(this, 0), 100L);
            }
        }
    }
}
