/*
 * Runs one of two coroutine bodies, chosen by a state value that the constructor used sets for
 * good. State 0 streams the response of an already prepared HTTP call into a uniquely named part
 * file beside the target path. It enforces a size cap and a length match, renames the file into
 * place, and settles a React Native promise with the status and byte counts or with a coded
 * rejection. State 1 puts a cache entry being written into a shared map, deleting any entry it
 * replaces, then deletes whatever an eviction policy picks except that entry. The shared fields
 * hold different types per state, so create and invokeSuspend cast them by state.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.proxyconfig.ProxyConfigModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class PlaylistDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: playlist download, 1: cache file registration
    public final int state;
    public final String path;
    public final Object call;
    public final Object promise;
    public final Object module;
    /**
     * State 0: download id keyed into the module's downloads. State 1: the cache map, which create
     * copies in from its value argument, so the field is not final.
     */
    public Object cacheKey;
    public final Object client;

    public PlaylistDownloadTask(String path, RealCall call, Promise promise, ProxyConfigModule module,
            String cacheKey, OkHttpClient client, Continuation continuation) {
        // Arity 2 matches the Function2 interface this lambda implements.
        super(2, continuation);
        this.state = 0;
        this.path = path;
        this.call = call;
        this.promise = promise;
        this.module = module;
        this.cacheKey = cacheKey;
        this.client = client;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured fields into a new instance bound to the given continuation, casting
        // them back to the types of the current state.
        switch (state) {
            case 0:
                return new PlaylistDownloadTask(path, (RealCall) call, (Promise) promise,
                        (ProxyConfigModule) module, (String) cacheKey, (OkHttpClient) client, continuation);
            default: {
                PlaylistDownloadTask task = new PlaylistDownloadTask(path, (CacheFileManager) call,
                        (Context) promise, (WritingCacheEntry) module, (EvictionPolicy) client, continuation);
                task.cacheKey = value;
                return task;
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call runs a fresh copy made by create, never this instance, and returns Unit.INSTANCE
        // whatever happens.
        switch (state) {
            case 0:
                ((PlaylistDownloadTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PlaylistDownloadTask) create((Map) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (state) {
                case 0: {
                    Promise promise = (Promise) this.promise;
                    OkHttpClient client = (OkHttpClient) this.client;
                    String downloadId = (String) this.cacheKey;
                    ProxyConfigModule module = (ProxyConfigModule) this.module;
                    RealCall call = (RealCall) this.call;
                    // Rethrows if the incoming result is a failure; invoke passes Unit, so nothing
                    // is thrown on that path.
                    ResultKt.throwOnFailure(result);
                    String path = this.path;
                    if (StringsKt.startsWith(path, "file://", false)) {
                        path = path.substring(7);
                    }
                    File file = new File(path);
                    // Written to a temporary part file first and moved into place once complete
                    File partFile = new File(path + "." + UUID.randomUUID() + ".part");
                    try {
                        // The response is closed when this block exits, before the outer catch
                        // rejects the promise.
                        try (Response response = call.execute()) {
                            if (!response.isSuccessful()) {
                                throw new IOException("Unexpected HTTP status " + response.code());
                            }
                            ResponseBody body = response.body();
                            if (body == null) {
                                throw new IOException("Empty response body");
                            }
                            long contentLength = body.contentLength();
                            // 262144000 is 250 × 1024 × 1024. An unknown length is reported as -1
                            // and passes here, so the running count below enforces the same cap.
                            if (contentLength > 262144000L) {
                                throw new IOException("Playlist payload too large");
                            }
                            File parentFile = file.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            long bytesWritten = 0L;
                            try (InputStream stream = body.byteStream()) {
                                try (FileOutputStream output = new FileOutputStream(partFile)) {
                                    byte[] buffer = new byte[65536];
                                    while (true) {
                                        // Checked before every read, so a cancel made elsewhere
                                        // stops the copy within one 64 KiB buffer.
                                        if (call.isCanceled()) {
                                            throw new IOException("Aborted");
                                        }
                                        int read = stream.read(buffer);
                                        if (read < 0) {
                                            break;
                                        }
                                        bytesWritten += (long) read;
                                        // Counted before writing, so the part file never grows
                                        // past the cap.
                                        if (bytesWritten > 262144000L) {
                                            throw new IOException("Playlist payload too large");
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                }
                            }
                            if (call.isCanceled()) {
                                throw new IOException("Aborted");
                            }
                            // Applied only when the length is known; for example, a declared 1000
                            // bytes with 800 read fails here.
                            if (contentLength >= 0L && bytesWritten != contentLength) {
                                throw new IOException("Incomplete playlist response");
                            }
                            // renameTo reports failure by returning false rather than by throwing.
                            if (!partFile.renameTo(file)) {
                                throw new IOException("Cannot publish downloaded playlist");
                            }
                            WritableMap map = Arguments.createMap();
                            map.putInt("status", response.code());
                            // Long counts go through putDouble because JavaScript numbers are
                            // doubles; contentLength stays -1 when unknown.
                            map.putDouble("bytesWritten", bytesWritten);
                            map.putDouble("contentLength", contentLength);
                            promise.resolve(map);
                        }
                    } catch (Exception error) {
                        // Socket timeouts are InterruptedIOException subclasses, so they map to
                        // TIMEOUT even if the call was also canceled; other errors on a canceled
                        // call map to ABORT_ERR.
                        String code = error instanceof InterruptedIOException ? "TIMEOUT"
                                : call.isCanceled() ? "ABORT_ERR" : "DOWNLOAD_FAILED";
                        String message = error.getMessage();
                        promise.reject(code, message == null ? "Download failed" : message, error);
                    } finally {
                        // After a successful rename no part file is left, so this only clears
                        // partial data on failure.
                        partFile.delete();
                        // The two-argument remove drops the entry only while the id still maps to
                        // this call, so a newer call under the same id stays registered.
                        module.getDownloads().remove(downloadId, call);
                        // Closes the client's idle pooled connections once each download ends.
                        client.connectionPool().evictAll();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Context context = (Context) this.promise;
                    CacheFileManager manager = (CacheFileManager) this.call;
                    ResultKt.throwOnFailure(result);
                    Map caches = (Map) this.cacheKey;
                    String name = this.path;
                    // A cache already stored under this name is deleted from disk before its map
                    // slot is reused.
                    CacheRecord existing = (CacheRecord) caches.get(name);
                    if (existing != null) {
                        Log.i("CacheFileManager", "Overwriting cache with name '" + name + "'.");
                        CacheFileManager.deleteCache(manager, context, existing);
                    }
                    WritingCacheEntry written = (WritingCacheEntry) this.module;
                    caches.put(name, written);
                    // The policy sees the map with the new entry already in it and returns the
                    // records to evict.
                    for (CacheRecord entry : (Collection<CacheRecord>) ((EvictionPolicy) this.client).invoke(caches)) {
                        // The cache currently being written must never be evicted
                        if (Intrinsics.areEqual(entry.name(), written.name)) {
                            Log.w("CacheFileManager",
                                    "Eviction policy attempts to delete cache being written: "
                                    .concat(String.valueOf(entry.name())));
                            continue;
                        }
                        // Removes by name; a record the policy lists twice or that is already gone
                        // yields null, and no second deletion happens.
                        CacheRecord removed = (CacheRecord) caches.remove(entry.name());
                        if (removed != null) {
                            CacheFileManager.deleteCache(manager, context, removed);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Propagates the throwable unchanged, including checked exceptions, without wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the state 1 variant; cacheKey stays null until create supplies the map.
     */
    public PlaylistDownloadTask(String path, CacheFileManager manager, Context context, WritingCacheEntry written,
            EvictionPolicy evictionPolicy, Continuation continuation) {
        super(2, continuation);
        this.state = 1;
        this.path = path;
        this.call = manager;
        this.promise = context;
        this.module = written;
        this.client = evictionPolicy;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable is thrown as it is;
        // the return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
