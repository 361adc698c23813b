/*
 * Runs one HTTP probe of a URL inside a coroutine and reports the outcome to a React Native
 * promise as a map. invokeSuspend builds a fresh OkHttpClient with a single timeout and sends a
 * HEAD or GET request synchronously. On success it fills in status, final URL, duration and
 * content type; on any Exception it asks the module to classify the error and fills in the error
 * fields instead. Both paths resolve the promise with the same set of keys, so callers read ok
 * rather than catching a rejection.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.netprobe.NetProbeModule;

import java.net.URL;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public final class NetProbeFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $url;
    public final long $timeoutMs;
    public final boolean $head;
    public final Promise $promise;
    public final NetProbeModule this$0;

    public NetProbeFetchCoroutine(
            String url,
            long timeoutMs,
            boolean head,
            Promise promise,
            NetProbeModule module,
            Continuation completion) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, completion);
        this.$url = url;
        this.$timeoutMs = timeoutMs;
        this.$head = head;
        this.$promise = promise;
        this.this$0 = module;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NetProbeFetchCoroutine(this.$url, this.$timeoutMs, this.$head, this.$promise, this.this$0, completion);
    }

    /**
     * Builds a fresh copy bound to the given continuation and runs it at once; whatever
     * invokeSuspend returns is discarded.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((NetProbeFetchCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Promise $promise = this.$promise;
        String $url = this.$url;
        long $timeoutMs = this.$timeoutMs;
        boolean $head = this.$head;
        NetProbeModule this$0 = this.this$0;
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure($result);
        long start = System.currentTimeMillis();

        String contentType = null;
        String finalUrl;
        try {
            // Validates the URL before any request is built.
            new URL($url);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // The same millisecond timeout is applied to the connect timeout and to the three
            // further timeouts (read, write, call).
            clientBuilder.connectTimeout($timeoutMs, TimeUnit.MILLISECONDS);
            clientBuilder.readTimeout($timeoutMs, TimeUnit.MILLISECONDS);
            clientBuilder.writeTimeout($timeoutMs, TimeUnit.MILLISECONDS);
            clientBuilder.callTimeout($timeoutMs, TimeUnit.MILLISECONDS);
            clientBuilder.followRedirects(true);
            clientBuilder.followSslRedirects(true);
            // With no HTTP cache attached, every probe has to reach the network.
            clientBuilder.cache(null);
            OkHttpClient client = new OkHttpClient(clientBuilder);

            Request.Builder builder = new Request.Builder();
            builder.url($url);
            // These headers ask intermediaries not to serve a cached copy.
            builder.header("Cache-Control", "no-cache");
            builder.header("Pragma", "no-cache");
            if ($head) {
                builder.method("HEAD", null);
            } else {
                builder.get();
            }
            Request request = builder.build();
            // execute blocks the current thread until a response arrives or a timeout fires; false
            // marks the call as not being a web socket.
            Response response = new RealCall(client, request, false).execute();
            int status = response.code();
            // Read from the response's request, this is the URL after any redirects that were
            // followed.
            finalUrl = response.request().url().toString();
            String headerType = response.headers().get("Content-Type");
            if (headerType != null) {
                contentType = headerType;
            }

            // Measured before the response is closed; the long difference is narrowed to int.
            int durationMs = (int) (System.currentTimeMillis() - start);
            response.close();
            WritableMap result = Arguments.createMap();
            // Any status from 200 to 399 counts as ok, so 204 gives true and 404 gives false.
            result.putBoolean("ok", 200 <= status && status < 400);
            result.putInt("status", status);
            result.putString("finalURL", finalUrl);
            result.putInt("durationMs", durationMs);
            if (contentType != null) {
                result.putString("contentType", contentType);
            } else {

                result.putNull("contentType");
            }

            // The error keys are written as null so the map has the same shape as on the failure
            // path.
            result.putNull("errKind");
            result.putNull("errCode");
            result.putNull("errDomain");
            result.putNull("errMessage");
            $promise.resolve(result);
        } catch (Exception ex) {
            int duration = (int) (System.currentTimeMillis() - start);
            // classify yields a kind and a fallback message, and the exception's own message
            // replaces that fallback when it is non-null.
            Pair k = this$0.classify(ex);
            String kind = (String) k.getFirst();
            String message = (String) k.getSecond();
            WritableMap result = Arguments.createMap();
            result.putBoolean("ok", false);
            result.putInt("status", 0);
            // The requested URL is reported because there is no response to take a final URL from.
            result.putString("finalURL", $url);
            result.putInt("durationMs", duration);
            result.putNull("contentType");
            result.putString("errKind", kind);
            result.putNull("errCode");
            result.putString("errDomain", ex.getClass().getSimpleName());
            // finalUrl is reused here to hold the exception message.
            finalUrl = ex.getMessage();
            if (finalUrl != null) {
                message = finalUrl;
            }

            result.putString("errMessage", message);
            $promise.resolve(result);
        }

        return Unit.INSTANCE;
    }
}
