/*
 * Connects the app to Google Cast receivers and reports back through a CastEventEmitter.
 * MediaRouter routes become UnifiedDevice lists, and the current CastSession receives loads,
 * seeks, volume changes and stop requests. Volume, device and connection changes are emitted to
 * the React Native side. initialize must run first on the main thread: it sets sessionManager and
 * mediaRouter, and the other methods skip their session work while those are null. The callback
 * holders built in the constructor receive this manager and share its mutable fields, such as
 * isReceiverActive, mediaId and pendingTask. Seeks use the media channel unless isReceiverActive
 * is set, in which case JSON goes over a custom namespace.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.internal.Preconditions;
import com.norverix.seeclap.cast.CastModule;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CastSessionManager {
    public final CastEventEmitter module;
    public final CoroutineScope scope;
    public final SessionStarter sessionStarter;
    public final SessionCallbackHolder sessionCallback;
    public final VolumeCallbackHolder volumeCallback;
    public final MediaCallback mediaCallback;
    public final RouteChangeCallback routeChangeCallback;
    /**
     * runOnMainThread posts work here from other threads, and release drops everything still
     * queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * refreshDevices replaces this list as a whole rather than changing it in place. It is
     * volatile so that readers on other threads see the latest list.
     */
    public volatile List<UnifiedDevice> chromecastDevices = Collections.emptyList();
    /**
     * Picks the channel in seekTo: false sends media-channel commands, true sends JSON over the
     * custom namespace. loadMedia and disconnect reset it to false.
     */
    public volatile boolean isReceiverActive = false;
    public boolean isConnecting = false;
    public boolean isSessionEnding = false;
    /**
     * cancelPendingTask cancels and clears this job; stopSession and stopPositionUpdates both call
     * it.
     */
    public Job pendingTask = null;
    /**
     * Id of the media last loaded by loadMedia. While it is null, matchesMediaId accepts every
     * status, and disconnect sets it back to null.
     */
    public String mediaId = null;
    public boolean isStarted = false;
    public final Context context;
    public SessionManagerListener<CastSession> castSessionListener;
    /**
     * initialize sets this field, and it stays null when Cast is unavailable. The methods that
     * read it then skip the session work.
     */
    public SessionManager sessionManager;
    public MediaRouter mediaRouter;
    /**
     * Holds routeChangeCallback once initialize has run. startDiscovery registers it with the
     * router and stopDiscovery removes it.
     */
    public MediaRouter.Callback routeCallback;
    public static final String LOG_PREFIX;
    static {
        String string;
        if (StringUtils.isBlank("")) {
            string = "";
        } else {
            string = "";
        }
        LOG_PREFIX = string;
    }

    public CastSessionManager(Context context, CastEventEmitter module) {
        // getClass throws NullPointerException when module is null, before any field is set.
        module.getClass();
        this.context = context;
        this.module = module;
        CoroutineContext initialContext = EmptyCoroutineContext.INSTANCE;
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // With a SupervisorJob on the main dispatcher, one failed child coroutine does not cancel
        // the others in the scope.
        CompletableJob job = SupervisorKt.SupervisorJob((Job) null);
        this.scope = CoroutineScopeKt.CoroutineScope(dispatcher.plus(job));
        // Each holder keeps a reference to this manager, so it is built only after scope and
        // module are assigned.
        this.volumeCallback = new VolumeCallbackHolder(this);
        this.sessionCallback = new SessionCallbackHolder(this);
        this.sessionStarter = new SessionStarter(this);
        this.mediaCallback = new MediaCallback(this);
        this.routeChangeCallback = new RouteChangeCallback(this);
    }

    /**
     * Clears isSessionEnding and installs a CastMessageHandler on the same namespace sendMessage
     * writes to, so receiver messages arrive there. Any failure, including the main-thread check,
     * is caught, and the session is then left without a handler.
     */
    public static final void startSessionMessaging(CastSessionManager manager, CastSession session) {
        manager.isSessionEnding = false;
        try {
            CastMessageHandler handler = new CastMessageHandler(manager);
            Preconditions.checkMainThread("Must be called from the main thread.");
            session.setMessageReceivedCallbacks("urn:x-cast:com.example.cast", handler);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true at once when no mediaId is stored. Otherwise it reads mediaId from the custom
     * data of the status's media info and compares that with the stored id. A null status, media
     * info or custom data leaves the read id null. loadMedia writes the same key, so a status for
     * media it loaded with sessionId "a" yields "a".
     */
    public static final boolean matchesMediaId(CastSessionManager castSessionManager, MediaStatus status) {
        if (castSessionManager.mediaId == null) {
            return true;
        }
        String mediaId = null;
        if (status != null) {
            MediaInfo mediaInfo = status.getMediaInfo();
            if (mediaInfo != null) {
                JSONObject json = mediaInfo.getCustomData();
                if (json != null) {
                    mediaId = json.optString("mediaId");
                }
            }
        }
        return ObjectEquality.areEqual(mediaId, castSessionManager.mediaId);
    }

    /**
     * Adds the session listener, then reports the current volume at once unless the session reads
     * volume 0 and not muted. The two steps sit in separate try blocks, so a failure in the first
     * still lets the volume be reported.
     */
    public static final void registerCallbacks(CastSessionManager manager, CastSession session) {
        try {
            SessionCallbackHolder callback = manager.sessionCallback;
            Preconditions.checkMainThread("Must be called from the main thread.");
            if (callback != null) {
                session.addCastListener(callback);
            }
        } catch (Exception e) {
        }
        try {
            if (session.getVolume() > 0.0 || session.isMute()) {
                manager.emitVolumeChange(session);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The maker is always "Google". For ids starting with the nearby prefix, the first 16
     * characters are cut. The label falls back to "Chromecast" when there is no friendly name. ip
     * is set only for an IPv4 address; it stays null for IPv6 or no address.
     */
    public static UnifiedDevice toDevice(CastDevice device) {
        String id = device.getDeviceId();
        if (id.startsWith("__cast_nearby__")) {
            id = id.substring(16);
        }
        String nullable = device.getFriendlyName();
        String label;
        if (nullable != null) {
            label = nullable;
        } else {
            label = "Chromecast";
        }
        String identifier = device.getModelName();
        InetAddress inetAddress = device.getInetAddress();
        Inet4Address nullable_value = null;
        if (inetAddress instanceof Inet4Address) {
            nullable_value = (Inet4Address) inetAddress;
        }
        String ip = nullable_value != null ? nullable_value.getHostAddress() : null;
        DeviceProtocol protocol = DeviceProtocol.CHROMECAST;
        return new UnifiedDevice(id, label, protocol, identifier, "Google", ip);
    }

    public final void stopSession() {
        SessionManager manager = this.sessionManager;
        if (manager != null) {
            CastSession session = manager.getCurrentCastSession();
            if (session != null) {
                // Pending work is cancelled before playback stops, so it cannot act on a session
                // that is ending.
                cancelPendingTask();
                RemoteMediaClient client = session.getRemoteMediaClient();
                if (client != null) {
                    Preconditions.checkMainThread("Must be called from the main thread.");
                    client.stop();
                }
                SessionManager currentManager = this.sessionManager;
                if (currentManager != null) {
                    // Passing true also stops the receiver app, not only this sender's link to it.
                    // The field is read again here rather than reusing the earlier local.
                    currentManager.endCurrentSession(true);
                }
            }
        }
    }

    /**
     * Cancels without a cause and clears the field in every case, so calling it twice does nothing
     * more.
     */
    public final void cancelPendingTask() {
        Job task = this.pendingTask;
        if (task != null) {
            task.cancel(null);
        }
        this.pendingTask = null;
    }

    public final void runOnMainThread(Function0<Unit> zeroArgFunction) {
        // On the main looper the function runs inline, before this method returns. From any other
        // thread it is posted to mainHandler and runs later.
        if (ObjectEquality.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            zeroArgFunction.invoke();
        } else {
            mainHandler.post(new CallbackTask(5, zeroArgFunction));
        }
    }

    public final void emitVolumeChange(CastSession session) {
        try {
            Log.i("ExampleCast", "volume re\u00e7u " + session.getVolume() + " muet " + session.isMute());
            CastEventEmitter emitter = this.module;
            double level = session.getVolume();
            boolean muted = session.isMute();
            CastModule castModule = emitter.module;
            // The event goes out only while Chromecast is the active protocol in the module's
            // session, so volume from a session not in use reaches no listener. The level is the
            // Cast device volume, 0.0 to 1.0.
            if (castModule.session.isActive(DeviceProtocol.CHROMECAST)) {
                WritableMap map = Arguments.createMap();
                map.putDouble("level", level);
                map.putBoolean("muted", muted);
                castModule.emit("CastVolumeChanged", map);
            }
        } catch (Exception e) {
        }
    }

    public final void logCommand(String command, boolean viaMediaChannel, RemoteMediaClient client) {
        // Logging only. The channel label is blank for the media channel, and player state and
        // media-session flag print as null when there is no client.
        String channel = viaMediaChannel ? "" : "canal custom";
        Integer state = client != null ? Integer.valueOf(client.getPlayerState()) : null;
        Boolean mediaSession = client != null ? Boolean.valueOf(client.hasMediaSession()) : null;
        boolean receiverActive = this.isReceiverActive;
        Log.i("ExampleCast",
                command + " via " + channel + "" + state + ", session m\u00e9dia " + mediaSession
                + ", r\u00e9cepteur actif " + receiverActive + ")");
    }

    public final void seekTo(long positionMs) throws JSONException {
        SessionManager manager = this.sessionManager;
        RemoteMediaClient client = null;
        CastSession session = null;
        if (manager != null) {
            session = manager.getCurrentCastSession();
        }
        if (session != null) {
            client = session.getRemoteMediaClient();
        }
        // Without an active custom receiver, the seek goes through RemoteMediaClient. With one, it
        // is sent as a JSON message of type seek. When the receiver is inactive and there is no
        // client, the command is only logged. Example: seekTo(90000) with isReceiverActive true
        // sends positionMs 90000 over the custom namespace.
        boolean receiverActive = this.isReceiverActive;
        logCommand(StringConcat.of(positionMs, "seek ", ""), !receiverActive, client);
        if (!receiverActive) {
            if (client != null) {
                MediaSeekOptions options = new MediaSeekOptions.Builder().setPosition(positionMs).build();
                Preconditions.checkMainThread("Must be called from the main thread.");
                client.seek(options);
            }
        } else {
            JSONObject json = new JSONObject();
            json.put("type", "seek");
            json.put("positionMs", positionMs);
            sendMessage(json);
        }
    }

    /**
     * Sends the JSON text on the custom namespace of the current session; with no session the
     * error goes to Errors.report instead. The main-thread check throws before sending when called
     * off the main thread.
     */
    public final void sendMessage(JSONObject jsonObject) {
        SessionManager manager = this.sessionManager;
        CastSession session = null;
        if (manager != null) {
            session = manager.getCurrentCastSession();
        }
        if (session != null) {
            String message = jsonObject.toString();
            Preconditions.checkMainThread("Must be called from the main thread.");
            session.sendMessage("urn:x-cast:com.example.cast", message);
        } else {
            Errors.report("No active Cast session");
        }
    }

    public final void setVolume(float f) throws IOException {
        SessionManager manager = this.sessionManager;
        if (manager != null) {
            CastSession session = manager.getCurrentCastSession();
            if (session != null) {
                // The float is widened to double. NaN and infinities are rejected with
                // IllegalArgumentException before the session sees them. Without a session nothing
                // happens.
                double volume = f;
                Preconditions.checkMainThread("Must be called from the main thread.");
                if (Double.isInfinite(volume) || Double.isNaN(volume)) {
                    // 17 is the length of "Volume cannot be ", so the builder is sized exactly;
                    // NaN gives 17 + 3 = 20 characters.
                    int length = String.valueOf(volume).length() + 17;
                    String message = new StringBuilder(length).append("Volume cannot be ").append(volume).toString();
                    throw new IllegalArgumentException(message);
                }
                session.setVolume(volume);
            }
        }
    }

    /**
     * Rebuilds the list from all router routes except the default and disabled ones, keeping only
     * Cast devices with video output. The new list is always stored. The devices-changed event
     * fires only when the set of ids differs from before, so a reorder or a renamed device with
     * the same id emits nothing. Example: old ids {A, B} and new routes B then A give the same set
     * and no event.
     */
    public final void refreshDevices() {
        try {
            if (mediaRouter != null
            ) {
                ArrayList devices = new ArrayList();
                for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
                    MediaRouter.RouteInfo defaultRoute = mediaRouter.getDefaultRoute();
                    if (defaultRoute != route && route.isEnabled()) {
                        CastDevice device = CastDevice.getFromBundle(route.getExtras());
                        if (device == null
                                || !device.hasCapability(CastDevice.CAPABILITY_VIDEO_OUT)
                        ) {
                            continue;
                        }
                        devices.add(toDevice(device));
                    }
                }
                // collectionSizeOrDefault returns the size of a collection; 10 is only the guess
                // for other iterables.
                ArrayList ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10));
                for (UnifiedDevice device : (ArrayList<UnifiedDevice>) devices) {
                    ids.add(device.deviceId);
                }
                Set idz = CollectionsKt.toSet(ids);
                Iterable current = chromecastDevices;
                ArrayList currentIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(current, 10));
                for (UnifiedDevice device : (Iterable<UnifiedDevice>) current) {
                    currentIds.add(device.deviceId);
                }
                boolean unchanged = idz.equals(CollectionsKt.toSet(currentIds));
                chromecastDevices = CollectionsKt.toList(devices);
                if (!unchanged) {
                    CastModule castModule = module.module;
                    // The module receives the same list object the manager now holds.
                    castModule.chromecastDevices = chromecastDevices;
                    castModule.emitDevicesChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Main thread. Takes the shared Cast context and its session manager, follows session changes and
     * picks up a session that is already running. Without Cast (no Play services) it reports an
     * error and stays without a session manager.
     */
    public final void initialize() {
        try {
            CastContext castContext = CastContext.getSharedInstance(context);
            SessionManager sessions = castContext.getSessionManager();
            this.sessionManager = sessions;
            // Kept so that release can later remove the same listener.
            this.castSessionListener = sessionStarter;
            sessions.addSessionManagerListener(sessionStarter, CastSession.class);
            this.mediaRouter = MediaRouter.getInstance(context);
            // Only stored here; the router starts calling it once startDiscovery registers it.
            this.routeCallback = routeChangeCallback;
            CastSession current = sessions.getCurrentCastSession();
            // A session that was already connected when this manager was set up is attached right
            // away.
            if (current != null && current.isConnected()) {
                sessionStarter.attach(current);
            }
        } catch (Exception e) {
            Log.w("ExampleCast", "Cast indisponible : " + e.getMessage());
            module.onError(-1, "Cast unavailable: " + e.getMessage());
        }
    }

    /** Main thread. Asks the router to discover Cast devices and lists those already known. */
    public final void startDiscovery() {
        MediaRouter router = this.mediaRouter;
        // Both fields are null when initialize failed or has not run, so discovery is skipped.
        if (router == null || routeCallback == null) {
            return;
        }
        try {
            MediaRouteSelector selector = CastContext.getSharedInstance(context).getMergedSelector();
            if (selector != null) {
                router.addCallback(selector, routeCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
            }
        } catch (Exception e) {
            Log.w("ExampleCast", "d\u00e9couverte Cast impossible : " + e.getMessage());
        }
        // Runs even when registering the callback failed, so routes the router already knows are
        // still listed.
        refreshDevices();
    }

    /** Main thread. Ends active discovery; the device list stays as it is. */
    public final void stopDiscovery() {
        MediaRouter router = this.mediaRouter;
        if (router != null && routeCallback != null) {
            router.removeCallback(routeCallback);
        }
    }

    /** Main thread. Connects to the device with this id (see DispatchingInvoker, step 7). */
    public final void connect(String deviceId) {
        new DispatchingInvoker(7, this, deviceId).invoke();
    }

    /**
     * Main thread. Stops the media and ends the session; the session listener then reports the
     * disconnection. With no session it is reported here.
     */
    public final void disconnect() {
        // State is reset first, so it is cleared even when there is no session to stop.
        isStarted = false;
        isConnecting = false;
        stopPositionUpdates();
        isReceiverActive = false;
        mediaId = null;
        SessionManager sessions = this.sessionManager;
        CastSession session = sessions != null ? sessions.getCurrentCastSession() : null;
        if (session != null) {
            stopSession();
        } else {
            module.onConnectionChanged("disconnected", null);
        }
    }

    /** Main thread. Lets go of the router, the session listeners and anything still posted. */
    public final void release() {
        // Discovery and progress updates stop first, then the session listeners are detached.
        // Clearing mainHandler last drops the tasks queued before this call.
        stopDiscovery();
        stopPositionUpdates();
        SessionManager sessions = this.sessionManager;
        if (sessions != null) {
            CastSession session = sessions.getCurrentCastSession();
            if (session != null) {
                try {
                    session.removeCastListener(sessionCallback);
                    RemoteMediaClient client = session.getRemoteMediaClient();
                    if (client != null) {
                        client.unregisterCallback(mediaCallback);
                    }
                } catch (Exception ignored) {
                    // the session may already be gone
                }
            }
            if (castSessionListener != null) {
                sessions.removeSessionManagerListener(castSessionListener, CastSession.class);
            }
        }
        // Cleared so that a second release does not try to remove the listener again.
        castSessionListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Main thread. Loads url on the current session through the media channel. The custom data
     * carries sessionId as mediaId, so status and messages of other media can be told apart.
     */
    public final void loadMedia(String sessionId, String url, String title, String mediaType, String contentType) {
        SessionManager sessions = this.sessionManager;
        CastSession session = sessions != null ? sessions.getCurrentCastSession() : null;
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        if (client == null) {
            module.onError(-1, "No active Cast session");
            return;
        }
        // The old progress listener and pending work are dropped before the new media takes over.
        stopPositionUpdates();
        this.mediaId = sessionId;
        this.isReceiverActive = false;
        // mediaType matching ignores case. "LIVE" gives a live stream, and "episode" or "tv" gives
        // TV-show metadata. Anything else, including null, gives movie metadata and a buffered
        // stream.
        boolean live = "live".equalsIgnoreCase(mediaType);
        int metadataType = "episode".equalsIgnoreCase(mediaType) || "tv".equalsIgnoreCase(mediaType)
                ? MediaMetadata.MEDIA_TYPE_TV_SHOW : MediaMetadata.MEDIA_TYPE_MOVIE;
        MediaMetadata metadata = new MediaMetadata(metadataType);
        if (title != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, title);
        }
        JSONObject customData = new JSONObject();
        try {
            customData.put("mediaId", sessionId);
            if (mediaType != null) {
                customData.put("mediaType", mediaType);
            }
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so callers need not handle it.
            throw new IllegalStateException(e);
        }
        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(live ? MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType != null && !contentType.isEmpty() ? contentType : "video/mp4")
                .setMetadata(metadata)
                .setCustomData(customData)
                .build();
        MediaLoadRequestData request = new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(Boolean.TRUE)
                .setCustomData(customData)
                .build();
        // Registered before load so that status updates for this load reach mediaCallback.
        // volumeCallback receives progress every VolumeCallbackHolder.INTERVAL_MS.
        client.registerCallback(mediaCallback);
        client.addProgressListener(volumeCallback, VolumeCallbackHolder.INTERVAL_MS);
        module.onMediaStateChanged("loading");
        client.load(request).setResultCallback(result -> {
            // A failure is reported only if mediaId still equals sessionId, so a load replaced by
            // a newer one fails silently. Example: load "a", then "b"; if "a" fails afterwards,
            // mediaId is "b" and no error is emitted.
            if (!result.getStatus().isSuccess() && ObjectEquality.areEqual(this.mediaId, sessionId)) {
                module.onError(result.getStatus().getStatusCode(), "Cast load failed: " + result.getStatus().getStatusMessage());
            }
        });
    }

    /** Stops the progress of the media channel and any pending session work. */
    public final void stopPositionUpdates() {
        // Runs even without a session, so pending work is cancelled in every case.
        cancelPendingTask();
        SessionManager sessions = this.sessionManager;
        CastSession session = sessions != null ? sessions.getCurrentCastSession() : null;
        RemoteMediaClient client = session != null ? session.getRemoteMediaClient() : null;
        if (client != null) {
            client.removeProgressListener(volumeCallback);
        }
    }
}
