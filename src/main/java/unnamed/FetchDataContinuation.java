/*
 * Runs as the coroutine body of one fetch for XtreamDownloaderModule and settles its React Native
 * promise. invokeSuspend calls module.fetchData synchronously with the stored server, credentials,
 * action, limits and output path, and checks the request before and after the call. Success
 * resolves the promise; any exception is turned into an error code and rejects it. The finally
 * block always detaches the request from its task and from module.requests. create copies every
 * field into a fresh instance bound to a new continuation, and invoke uses that to run the body at
 * once.
 */
package unnamed;

import android.util.MalformedJsonException;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.norverix.seeclap.xtreamdownloader.XtreamDownloaderModule;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;

public final class FetchDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FetchRequest request;
    public final XtreamDownloaderModule module;
    public final String server;
    public final String username;
    public final String password;
    public final String action;
    public final double timeout;
    public final double sizeLimit;
    public final String outputPath;
    public final ReadableMap options;
    public final Promise promise;
    public final String requestId;

    @Override
    public final Object invokeSuspend(Object result) {
        ReadableMap options = this.options;
        String requestId = this.requestId;
        XtreamDownloaderModule module = this.module;
        Promise promise = this.promise;
        FetchRequest request = this.request;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        try {
            Exception exception;
            try {
                request.checkActive();
                String sourceFilePath = null;
                // sourceFilePath is optional; without the key, fetchData receives null.
                if (options.hasKey("sourceFilePath")) {
                    sourceFilePath = options.getString("sourceFilePath");
                }
                WritableMap data = module.fetchData(this.server, this.username, this.password, this.action, this.timeout, this.sizeLimit, this.outputPath, request, sourceFilePath);
                // Checked again after the fetch so a request that stopped being active is not
                // resolved with data; whatever this throws goes through the same error mapping
                // below.
                request.checkActive();
                promise.resolve(data);
                return UnitValue.INSTANCE;
            }
            catch (Exception e) {
                exception = e;
            }
            // A cancellation noticed here replaces the original failure.
            try {
                request.checkActive();
            }
            catch (Exception e) {
                exception = e;
            }
            // The first matching type wins, so the order of the checks matters; for example an
            // HttpStatusException with statusCode 503 yields HTTP_503.
            String code;
            if (exception instanceof CancellationException) {
                code = "ABORT_ERR";
            } else if (exception instanceof InterruptedIOException) {
                code = "TIMEOUT";
            } else if (exception instanceof ResourceLimitException) {
                code = "RESOURCE_LIMIT";
            } else if (exception instanceof ForegroundUnsupportedException) {
                code = "FOREGROUND_UNSUPPORTED";
            } else if (exception instanceof NativeWriteException) {
                code = "NATIVE_WRITE_FAILED";
            } else if (exception instanceof CatalogueItemTooLargeException) {
                code = "CATALOGUE_ITEM_TOO_LARGE";
            } else if (exception instanceof HttpStatusException) {
                code = "HTTP_" + ((HttpStatusException)exception).statusCode;
            } else if (!(exception instanceof CatalogueInvalidException) && !(exception instanceof MalformedJsonException) && !(exception instanceof EOFException) && !(exception instanceof IllegalStateException) && !(exception instanceof JSONException)) {
                code = "FETCH_ERROR";
            } else {
                code = "CATALOGUE_INVALID";
            }
            if (exception instanceof HttpStatusException) {
                WritableMap details = Arguments.createMap();
                details.putInt("status", ((HttpStatusException)exception).statusCode);
                String retryAfter = ((HttpStatusException)exception).retryAfter;
                if (retryAfter != null) {
                    // A retryAfter value longer than 128 characters is left out, while status is
                    // still sent.
                    if (retryAfter.length() > 128) {
                        retryAfter = null;
                    }
                    if (retryAfter != null) {
                        details.putString("retryAfter", retryAfter);
                    }
                }
                // Only HTTP failures carry a details map as the fourth reject argument.
                promise.reject(code, exception.getMessage(), exception, details);
            } else {
                promise.reject(code, exception.getMessage(), exception);
            }
        }
        finally {
            request.task = null;
            // The two-argument remove drops the entry only while requestId still maps to this
            // request, so a newer request under the same id stays registered.
            module.requests.remove(requestId, request);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        Promise promise = this.promise;
        String requestId = this.requestId;
        return new FetchDataContinuation(this.request, this.module, this.server, this.username, this.password, this.action, this.timeout, this.sizeLimit, this.outputPath, this.options, promise, requestId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body is run directly with the unit value instead of being resumed, and invoke
        // returns unit whatever the body did.
        FetchDataContinuation block = (FetchDataContinuation)this.create((CoroutineScope)scope, (Continuation)continuation);
        UnitValue unit = UnitValue.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    public FetchDataContinuation(FetchRequest request, XtreamDownloaderModule module, String server, String username, String password, String action, double timeout, double sizeLimit, String outputPath, ReadableMap options, Promise promise, String requestId, Continuation continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, continuation);
        this.request = request;
        this.module = module;
        this.server = server;
        this.username = username;
        this.password = password;
        this.action = action;
        this.timeout = timeout;
        this.sizeLimit = sizeLimit;
        this.outputPath = outputPath;
        this.options = options;
        this.promise = promise;
        this.requestId = requestId;
    }
}
