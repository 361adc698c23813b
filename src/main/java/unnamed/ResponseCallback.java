package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import expo.modules.fetch.NativeResponse;
import expo.modules.fetch.ResponseState;
import expo.modules.kotlin.Promise;
import expo.modules.kotlin.jni.NativeArrayBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs once a native fetch response reaches the state it waited for: it takes the whole body out
 * of the response's sink and resolves the promise with it, as an array buffer (mode 0) or as
 * UTF-8 text (mode 1).
 */
public final class ResponseCallback implements Function1<ResponseState, Unit> {
    public final NativeResponse response;
    public final Promise promise;
    public final int mode;

    public ResponseCallback(NativeResponse response, Promise promise, int mode) {
        this.response = response;
        this.promise = promise;
        this.mode = mode;
    }

    @Override
    public Unit invoke(ResponseState state) {
        state.getClass();
        ByteBuffer body = response.getSink().finalize(true);
        if (mode == 0) {
            promise.resolve(new NativeArrayBuffer(body));
        } else {
            promise.resolve(new String(body.array(), StandardCharsets.UTF_8));
        }
        return Unit.INSTANCE;
    }
}
