/*
 * A coroutine body that times one HTTP GET through a configured proxy and reports the outcome to a
 * React Native promise. It builds a fresh OkHttpClient with the proxy and one timeout, runs the
 * request synchronously and resolves the promise with ok, ms and status. On any exception it
 * instead resolves with ok false, ms and an error text, so the promise is never rejected here. For
 * SOCKS proxies it sets a thread-local active config and the JVM default Authenticator first, then
 * invokes a MultiTaskInvoker holding the previous config in finally.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import java.net.Authenticator;
import java.util.concurrent.TimeUnit;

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

public final class NetworkPingTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProxyConfig config;
    public final long timeoutMs;
    public final String url;
    public final Promise promise;

    public NetworkPingTask(ProxyConfig config, long timeoutMs, String url, Promise promise, Continuation continuation) {
        super(2, continuation);
        this.config = config;
        this.timeoutMs = timeoutMs;
        this.url = url;
        this.promise = promise;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.url;
        Promise promise = this.promise;
        return new NetworkPingTask(this.config, this.timeoutMs, str, promise, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        // invoke runs the body directly through invokeSuspend and returns Unit, because the body
        // has no suspension points.
        NetworkPingTask task = (NetworkPingTask) create((CoroutineScope) obj, continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any network work starts.
        ResultKt.throwOnFailure(obj);
        // The clock starts before the client is built, so the reported ms includes client setup as
        // well as the request.
        long jCurrentTimeMillis = System.currentTimeMillis();
        ProxyConfig config = this.config;
        MultiTaskInvoker multiTaskInvoker = null;
        // For SOCKS, credentials go through the JVM-wide Authenticator and the thread-local
        // config, because OkHttp's proxyAuthenticator only answers HTTP proxy challenges.
        if (config.isSocks()) {
            ThreadLocal threadLocal = ProxyRoutePolicy.activeConfig;
            ProxyConfig previousConfig = (ProxyConfig) threadLocal.get();
            threadLocal.set(config);
            Authenticator.setDefault(ProxyRoutePolicy.proxyAuthenticator);
            // Created only in the SOCKS branch, so finally invokes it only when the thread-local
            // was changed.
            multiTaskInvoker = new MultiTaskInvoker(previousConfig, 14);
        }
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.proxy(config.toProxy());
            long j = this.timeoutMs;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // The same value caps connect, read and the whole call, so 5000 bounds the entire ping
            // at about five seconds.
            builder.connectTimeout(j, timeUnit);
            builder.readTimeout(j, timeUnit);
            builder.callTimeout(j, timeUnit);
            builder.followRedirects(true);
            // HTTP proxies with a username get OkHttp's proxy authenticator instead.
            if (!config.isSocks()) {
                if (config.username != null) {
                    builder.proxyAuthenticator(new ObjectDelegateAdapter(config, 16));
                }
            }
            OkHttpClient client = new OkHttpClient(builder);
            Request.Builder builder2 = new Request.Builder();
            builder2.url(this.url);
            builder2.get();
            builder2.header("Cache-Control", "no-cache");
            Request request = builder2.build();
            // execute blocks the calling thread until a response arrives or the timeout expires.
            Response response = new RealCall(client, request, false).execute();
            int i = response.code();
            // Elapsed time is taken before close, so it does not include the time spent releasing
            // the connection.
            double jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            response.close();
            WritableMap map = Arguments.createMap();
            // The range accepts 2xx and 3xx, so 204 and 304 count as ok while 404 and 500 do not.
            map.putBoolean("ok", 200 <= i && i < 400);
            map.putDouble("ms", jCurrentTimeMillis2);
            map.putInt("status", i);
            this.promise.resolve(map);
        } catch (Exception e) {
            double jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            WritableMap map2 = Arguments.createMap();
            map2.putBoolean("ok", false);
            map2.putDouble("ms", jCurrentTimeMillis3);
            String message = e.getMessage();
            // Some exceptions have no message; their simple class name, such as
            // SocketTimeoutException, is used instead.
            if (message == null) {
                message = e.getClass().getSimpleName();
            }
            map2.putString("error", message);
            this.promise.resolve(map2);
        } finally {
            // Runs on both the success and the failure path.
            if (multiTaskInvoker != null) {
                multiTaskInvoker.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
