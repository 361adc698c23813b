/*
 * Adapts one object to many callback interfaces at once. Each callback casts the final field
 * target to the type that callback expects and forwards the call to it. Only handle, invoke,
 * authenticate and then also read the final field type to choose a branch. The two fields are set
 * once, in the constructor, and never change. The caller must pair each type code with a target of
 * the matching class; a mismatch surfaces only when the callback runs, as a ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.GlTextureInfo;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.effect.GlShaderProgram;
import androidx.media3.extractor.CeaUtil;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Function;
import com.google.firebase.inject.Deferred;

import kotlin.Unit;

import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Dns;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.AbstractVLCEvent;

public final class ObjectDelegateAdapter implements Dns, MediaPlayer.EventListener, PlaybackListener, ValueCallback, Authenticator, Function, Deferred.DeferredHandler, Continuation, CallbackToFutureAdapter.Resolver,
        PositionScaler, CompletionListener, GlShaderProgram.ErrorListener, Consumer, SeiConsumer, Source, Notifier, Predicate {
    /**
     * Branch selector: handle reads 13, 14 or other; invoke reads 4 to 7 or other; authenticate
     * and then each read 16 or other. Every other callback ignores it.
     */
    public final int type;
    /**
     * The object each callback casts and forwards to; its runtime class decides which callbacks
     * can be invoked without a ClassCastException.
     */
    public final Object target;

    /**
     * The argument order (delegate, then code) is the reverse of the field order.
     */
    public ObjectDelegateAdapter(Object delegate, int i) {
        this.type = i;
        this.target = delegate;
    }

    @Override
    public void onUpdate(long j, long j2, boolean z) {
        // The listener is read from the holder on every update, so a listener set or cleared later
        // is seen; a null listener drops the update.
        PlaybackListener playbackListener = (PlaybackListener) ((ListenerHolder) this.target).listener;
        if (playbackListener != null) {
            playbackListener.onUpdate(j, j2, z);
        }
    }

    /**
     * Hands the received texture back to the target shader program as a released output frame.
     */
    @Override
    public void accept(Object obj) {
        ((GlShaderProgram) this.target).releaseOutputFrame((GlTextureInfo) obj);
    }

    @Override
    public Object apply(Object obj) {
        // The argument must be a Long; the mapping is entirely up to the target.
        return ((TimestampMapper) this.target).map((Long) obj);
    }

    @Override
    public long scale(long j) {
        SampleTimescale trackInfo = (SampleTimescale) this.target;
        // Multiplies before dividing so that integer division truncates only once, then clamps to
        // a valid index. For example, j = 2,500,000 with timescale 30 gives 75; with sampleCount
        // 50 that clamps to 49.
        return Util.constrainValue((j * trackInfo.timescale) / 1000000L, 0L, trackInfo.sampleCount - 1L);
    }

    @Override
    public List lookup(String str) throws UnknownHostException {
        LocalSocketRouter autoValue_LocalSocketRouter = (LocalSocketRouter) this.target;
        PairingClient autoValue_PairingClient = autoValue_LocalSocketRouter.config;
        // Resolves exactly one name, the configured sni string, compared case-sensitively. Any
        // other host fails, so connections can reach only that configured address, returned as a
        // one-element list.
        if (!str.equals(autoValue_PairingClient.sni)) {
            throw new UnknownHostException();
        }
        return Collections.singletonList(autoValue_PairingClient.addr.getAddress());
    }

    @Override
    public void handle(com.google.firebase.inject.Provider authCallback) {
        // Deferred handler: runs once the provider is available, and the type code picks what to
        // store from it.
        switch (this.type) {
            case 13:
                ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
                // The session is stored even when it is null, under the holder's lock. The
                // listener is subscribed only to a non-null session.
                synchronized (connectionHolder) {
                    AppSession session = (AppSession) authCallback.get();
                    connectionHolder.session = session;
                    if (session != null) {
                        SessionListener sessionListener = connectionHolder.listener;
                        ((Subscriber) session).subscribe(sessionListener);
                    }
                }
                return;
            case 14:
                ReplayHolder replayHolder = (ReplayHolder) this.target;
                // The order matters: refresh runs against the new source before the kind is
                // registered on it, all under the holder's lock.
                synchronized (replayHolder) {
                    replayHolder.source = (Source2) authCallback.get();
                    replayHolder.refresh();
                    replayHolder.source.register(replayHolder.kind);
                }
                return;
            default:
                LazyHolder lazyHolder = (LazyHolder) this.target;
                // Fails fast on a null provider. Unlike case 13, this branch takes no lock, and
                // each call subscribes a new SessionIdRecorder.
                authCallback.getClass();
                AppSession sessionStore = (AppSession) authCallback.get();
                lazyHolder.sessionRef.set(sessionStore);
                SessionIdRecorder subscription = new SessionIdRecorder();
                ((Subscriber) sessionStore).subscribe(subscription);
        }
    }


    @Override
    public void onData(DataChunk chunk) {
        ((Notifier) this.target).onData(chunk);
    }

    @Override
    public void onComplete() {
        ((CaptureResult2) this.target).setValue(Unit.INSTANCE);
    }

    @Override
    public SourceInfo getSource() {
        return ((Source) ((DelegateHolder) this.target).delegate).getSource();
    }

    @Override
    public void onSample(long j, ParsableByteArray sample) {
        CeaUtil.consume(j, sample, ((CaptionOutputs) this.target).sink);
    }

    @Override
    public void invoke(Object obj) {
        // Each code pairs one PlayerEventListener method with one target class. Code 7 reads the
        // player's current item when the event fires, not when the adapter was built.
        switch (this.type) {
            case 4:
                ((PlayerEventListener) obj).onFirst((MediaItemInfo) this.target);
                return;
            case 5:
                ((PlayerEventListener) obj).onSecond((ItemState) this.target);
                return;
            case 6:
                ((PlayerEventListener) obj).onThird((PlayerSource) this.target);
                return;
            case 7:
                ((PlayerEventListener) obj).onFirst(((PlayerSourceRef) this.target).player.currentItem);
                return;
            default:
                ((PlayerEventListener) obj).onBatch((SampleBatch) this.target);
        }
    }

    @Override
    public Request authenticate(Route route, Response response) {
        // Case 16 carries the proxy test's ProxyConfig; the player's case 10 carries ProxyCredentials.
        ProxyConfig proxyConfig = this.type == 16 ? (ProxyConfig) this.target : null;
        ProxyCredentials proxyCredentials = this.type == 16 ? null : (ProxyCredentials) this.target;
        response.getClass();
        Request request = response.request();
        request.getClass();
        // A request that already carries Proxy-Authorization was rejected with these credentials.
        // Returning null tells OkHttp to stop retrying rather than loop with the same credentials.
        if (request.header("Proxy-Authorization") != null) {
            return null;
        }
        Request.Builder builderA = request.newBuilder();
        String str = proxyConfig != null ? proxyConfig.username : proxyCredentials.username;
        String str2 = proxyConfig != null ? proxyConfig.password : proxyCredentials.password;
        // A missing password becomes empty, so user "a" is encoded as "a:".
        if (str2 == null) {
            str2 = "";
        }
        // The Basic header is built from ISO-8859-1 bytes of user:password, passed explicitly to
        // Credentials.basic.
        Charset charset = StandardCharsets.ISO_8859_1;
        charset.getClass();
        builderA.header("Proxy-Authorization", Credentials.basic(str, str2, charset));
        return builderA.build();
    }

    @Override
    public void onError(VideoFrameProcessingException error) {
        ((Consumer) this.target).accept(error);
    }

    @Override
    public void onEvent(MediaPlayer.Event abstractVLCEvent) {
        // Reacts to only two event codes and ignores every other event. The closed flag is written
        // before the thread starts, so the drain thread sees it; each matching event starts a new
        // thread.
        PlayerState playerState = (PlayerState) this.target;
        int iType = ((MediaPlayer.Event) abstractVLCEvent).type;
        if (iType == 266 || iType == 265) {
            playerState.closed = iType == 266;
            DrainTask drainTask = new DrainTask(playerState, 18);
            new Thread(drainTask, "DLNA.gateway.drain").start();
        }
    }

    @Override
    public Object then(Task task) {
        switch (this.type) {
            case 16:
                // Ignores the argument and returns the result of the target Task. Tasks' getResult
                // throws if that task is unfinished or failed.
                return (InstallationResult) ((Task) this.target).getResult();
            default:
                MessagingInstallation configBuilder = (MessagingInstallation) this.target;
                configBuilder.getClass();
                Throwable exception;
                // Only a failed task whose exception message contains "FID_ALREADY_USED:" triggers
                // a retry. Successes and every other failure pass through unchanged.
                if (!task.isSuccessful() && (exception = task.getException()) != null && !TextUtils.isEmpty(exception.getMessage()) && exception.getMessage().contains("FID_ALREADY_USED:")) {
                    Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                    ((InstallationHolder) (InstallationStore) configBuilder.installation).persistence.getCacheFile().delete();
                    // The cache file is deleted first, so the recreated installation does not
                    // reuse the cached value.
                    Task task2TaskRecreateInstallation = configBuilder.recreateInstallation();
                    return task2TaskRecreateInstallation;
                }
                return task;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer lockedTaskScopeVar) {
        Status statusCreate;
        CameraRegistry cameraRegistry = (CameraRegistry) this.target;
        ArrayList listA = cameraRegistry.getCameras();
        // NONE when there are no cameras or when every camera reports an empty capability set. One
        // non-empty set is enough: for cameras A with {} and B with {x}, the loop stops at B and
        // the status is LIBRARY_AVAILABLE.
        if (listA.isEmpty()) {
            statusCreate = Status.NONE;
        } else {
            boolean z = false;
            Iterator it = listA.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                CameraHandle camera = (CameraHandle) it.next();
                camera.getClass();
                Set keys = ((CameraHandle) camera).getCapabilities();
                keys.getClass();
                if (!keys.isEmpty()) {
                    z = true;
                    break;
                }
            }
            statusCreate = z ? Status.LIBRARY_AVAILABLE : Status.NONE;
        }
        Extensions extensions;
        // Process-wide singleton: the first call's status and registry win. Later calls compute a
        // status that is then discarded.
        synchronized (Extensions.lock) {
            extensions = Extensions.instance;
            if (extensions == null) {
                extensions = new Extensions(statusCreate, cameraRegistry);
                Extensions.instance = extensions;
            }
        }
        lockedTaskScopeVar.set(extensions);
        // CallbackToFutureAdapter uses the returned object only as a debug label for the future.
        return "Initialize extensions";
    }

    @Override
    public boolean test(Object obj) {
        // The roles are reversed: the tested object is the filter, and the fixed target is the Uri
        // it must match.
        return ((UriFilter) obj).matches((Uri) this.target);
    }
}
