package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.norverix.seeclap.cast.CastModule;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class CastSessionManager {
    public final CastEventEmitter module;
    public final fw1 scope;
    public final SessionStarter sessionStarter;
    public final SessionCallbackHolder sessionCallback;
    public final VolumeCallbackHolder volumeCallback;
    public final MediaCallback mediaCallback;
    public final RouteChangeCallback routeChangeCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile List chromecastDevices = b73.a;
    public volatile boolean isReceiverActive = false;
    public boolean isConnecting = false;
    public boolean isSessionEnding = false;
    public gka pendingTask = null;
    public String mediaId = null;
    public boolean isStarted = false;
    public final Context context;
    public o71 castSessionListener;
    public d4a sessionManager;
    public gm6 mediaRouter;
    public yl6 routeCallback;
    public static final String LOG_PREFIX;
    static {
        String string;
        if (StringUtils.check("")) {
            string = "";
        } else {
            string = "";
        }
        LOG_PREFIX = string;
    }

    public CastSessionManager(Context context, CastEventEmitter module) {
        module.getClass();
        this.context = context;
        this.module = module;
        ng2 initialContext = ps2.a;
        hm4 dispatcher = fc6.a;
        tta job = fmk.a();
        this.scope = feh.a(fbh.c(dispatcher, job));
        this.volumeCallback = new VolumeCallbackHolder(this, 7);
        this.sessionCallback = new SessionCallbackHolder(this, 0);
        this.sessionStarter = new SessionStarter(this);
        this.mediaCallback = new MediaCallback(this);
        this.routeChangeCallback = new RouteChangeCallback(this, 0);
    }

    public static final void startSessionMessaging(CastSessionManager manager, a81 session) {
        manager.isSessionEnding = false;
        try {
            CastMessageHandler handler = new CastMessageHandler(manager);
            t7k.d("Must be called from the main thread.");
            bye client = session.i;
            if (client != null && client.k()) {
                client.n("urn:x-cast:com.example.cast", handler);
            }
        } catch (Exception e) {
        }
    }

    public static final boolean matchesMediaId(CastSessionManager castSessionManager, pn6 status) {
        if (castSessionManager.mediaId == null) {
            return true;
        }
        String mediaId = null;
        if (status != null) {
            MediaInfo mediaInfo = status.a;
            if (mediaInfo != null) {
                JSONObject json = mediaInfo.Y0;
                if (json != null) {
                    mediaId = json.optString("mediaId");
                }
            }
        }
        return te5.d(mediaId, castSessionManager.mediaId);
    }

    public static final void registerCallbacks(CastSessionManager manager, a81 session) {
        try {
            SessionCallbackHolder callback = manager.sessionCallback;
            t7k.d("Must be called from the main thread.");
            if (callback != null) {
                session.d.add(callback);
            }
        } catch (Exception e) {
        }
        try {
            if (session.g() > 0.0 || session.h()) {
                manager.emitVolumeChange(session);
            }
        } catch (Exception e) {
        }
    }

    public static UnifiedDevice toDevice(CastDevice device) {
        String id = device.a;
        if (id.startsWith("__cast_nearby__")) {
            id = id.substring(16);
        }
        String nullable = device.d;
        String label;
        if (nullable != null) {
            label = nullable;
        } else {
            label = "Chromecast";
        }
        String identifier = device.e;
        InetAddress inetAddress = device.c;
        Inet4Address nullable_value = null;
        if (inetAddress instanceof Inet4Address) {
            nullable_value = (Inet4Address) inetAddress;
        }
        String ip = nullable_value != null ? nullable_value.getHostAddress() : null;
        DeviceProtocol protocol = DeviceProtocol.CHROMECAST;
        return new UnifiedDevice(id, label, protocol, identifier, "Google", ip);
    }

    public final void stopSession() {
        d4a manager = this.sessionManager;
        if (manager != null) {
            a81 session = manager.c();
            if (session != null) {
                cancelPendingTask();
                m99 client = session.f();
                if (client != null) {
                    t7k.d("Must be called from the main thread.");
                    if (!client.r()) {
                        m99.q();
                    } else {
                        m99.s(new gdd(client, 4, false));
                    }
                }
                d4a currentManager = this.sessionManager;
                if (currentManager != null) {
                    currentManager.b(true);
                }
            }
        }
    }

    public final void cancelPendingTask() {
        lj5 task = this.pendingTask;
        if (task != null) {
            task.cancel(null);
        }
        this.pendingTask = null;
    }

    public final void runOnMainThread(ZeroArgFunction zeroArgFunction) {
        if (te5.d(Looper.myLooper(), Looper.getMainLooper())) {
            zeroArgFunction.invoke();
        } else {
            mainHandler.post(new CallbackTask(5, zeroArgFunction));
        }
    }

    public final void emitVolumeChange(a81 session) {
        try {
            Log.i("ExampleCast", "volume re\u00e7u " + session.g() + " muet " + session.h());
            CastEventEmitter emitter = this.module;
            double level = session.g();
            boolean muted = session.h();
            CastModule castModule = emitter.castModule;
            if (castModule.session.isActive(DeviceProtocol.CHROMECAST)) {
                WritableMap map = Arguments.createMap();
                map.putDouble("level", level);
                map.putBoolean("muted", muted);
                castModule.emit("CastVolumeChanged", map);
            }
        } catch (Exception e) {
        }
    }

    public final void logCommand(String command, boolean viaMediaChannel, m99 client) {
        String channel = viaMediaChannel ? "" : "canal custom";
        Integer state = client != null ? Integer.valueOf(client.e()) : null;
        Boolean mediaSession = client != null ? Boolean.valueOf(client.g()) : null;
        boolean receiverActive = this.isReceiverActive;
        Log.i("ExampleCast",
                command + " via " + channel + "" + state + ", session m\u00e9dia " + mediaSession
                + ", r\u00e9cepteur actif " + receiverActive + ")");
    }

    public final void seekTo(long positionMs) throws JSONException {
        d4a manager = this.sessionManager;
        m99 client = null;
        a81 session = null;
        if (manager != null) {
            session = manager.c();
        }
        if (session != null) {
            client = session.f();
        }
        boolean receiverActive = this.isReceiverActive;
        logCommand(StringConcat.of(positionMs, "seek ", ""), !receiverActive, client);
        if (!receiverActive) {
            if (client != null) {
                mm6 options = new mm6(positionMs);
                t7k.d("Must be called from the main thread.");
                if (!client.r()) {
                    m99.q();
                    return;
                }
                m99.s(new uwd(client, options, 2));
            }
        } else {
            JSONObject json = new JSONObject();
            json.put("type", "seek");
            json.put("positionMs", positionMs);
            sendMessage(json);
        }
    }

    public final void sendMessage(JSONObject jsonObject) {
        d4a manager = this.sessionManager;
        a81 session = null;
        if (manager != null) {
            session = manager.c();
        }
        if (session != null) {
            String message = jsonObject.toString();
            t7k.d("Must be called from the main thread.");
            bye client = session.i;
            if (client == null) {
                Status status = new Status(17, null, null, null);
                new fma(Looper.getMainLooper()).f(status);
                return;
            }
            Task task = client.m("urn:x-cast:com.example.cast", message);
            fma result = new fma(null, 2);
            task.addOnSuccessListener(new ngf(result, 0)).addOnFailureListener(new bee(result, 1));
        } else {
            Errors.report("No active Cast session");
        }
    }

    public final void setVolume(float f) {
        d4a manager = this.sessionManager;
        if (manager != null) {
            a81 session = manager.c();
            if (session != null) {
                double volume = f;
                t7k.d("Must be called from the main thread.");
                bye client = session.i;
                if (client != null && client.k()) {
                    if (Double.isInfinite(volume) || Double.isNaN(volume)) {
                        int length = String.valueOf(volume).length() + 17;
                        String message = new StringBuilder(length).append("Volume cannot be ").append(volume).toString();
                        throw new IllegalArgumentException(message);
                    }
                    q2b builder = ol0.a();
                    builder.a = new o47(client, volume);
                    builder.e = 8411;
                    client.e(1, builder.a());
                }
            }
        }
    }

    public final void refreshDevices() {
        try {
            if (mediaRouter != null
            ) {
                ArrayList devices = new ArrayList();
                gm6.b();
                for (em6 route : (ArrayList<em6>) gm6.c().i) {
                    gm6.b();
                    em6 defaultRoute = gm6.c().v;
                    if (defaultRoute == null) {
                        throw new IllegalStateException("There is no default route.  The media router has not yet been fully initialized.");
                    }
                    if (defaultRoute != route && route.g) {
                        CastDevice device = CastDevice.J(route.s);
                        if (device == null
                                || !device.y.p(1)
                        ) {
                            continue;
                        }
                        devices.add(toDevice(device));
                    }
                }
                ArrayList ids = new ArrayList(zj1.c(devices, 10));
                for (UnifiedDevice device : (ArrayList<UnifiedDevice>) devices) {
                    ids.add(device.id);
                }
                Set idz = yj1.u0(ids);
                Iterable current = chromecastDevices;
                ArrayList currentIds = new ArrayList(zj1.c(current, 10));
                for (UnifiedDevice device : (Iterable<UnifiedDevice>) current) {
                    currentIds.add(device.id);
                }
                boolean unchanged = idz.equals(yj1.u0(currentIds));
                chromecastDevices = yj1.p0(devices);
                if (!unchanged) {
                    CastModule castModule = module.castModule;
                    castModule.chromecastDevices = chromecastDevices;
                    castModule.emitDevicesChanged();
                }
            }
        } catch (Exception e) {
        }
    }
}
