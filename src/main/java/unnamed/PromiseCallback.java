/*
 * Adapts a React Native Promise to a one-argument Kotlin function, with kind choosing how the
 * argument is used. Kinds 0 and 1 pass the argument and promise to the action sheet's selection
 * and failure handlers. Kind 2 resolves a String, and kind 3 and any other value resolve a
 * Boolean. Kind 4 hands the argument to the OCR module's result handler and returns that handler's
 * value instead of Unit. The argument's runtime type must match the kind, or the cast throws.
 */
package unnamed;

import com.facebook.react.bridge.Promise;
import com.norverix.seeclap.actionsheet.ActionSheetModule;
import com.seeclap.ocr.SeeClapOcrModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PromiseCallback implements Function1 {
    public final int kind;
    public final Promise promise;

    public PromiseCallback(int i, Promise promise) {
        this.kind = i;
        this.promise = promise;
    }

    @Override
    public final Object invoke(Object obj) {
        Promise promise = this.promise;
        switch (this.kind) {
            case 0:
                ActionSheetModule.onPresentSelected((Integer) obj, promise);
                return Unit.INSTANCE;
            case 1:
                ActionSheetModule.onPresentFailed(promise, (Exception) obj);
                return Unit.INSTANCE;
            case 2:
                promise.resolve((String) obj);
                return Unit.INSTANCE;
            case 3:
                promise.resolve((Boolean) obj);
                return Unit.INSTANCE;
            case 4:
                return SeeClapOcrModule.resolveOcrResult(promise, (OcrResult) obj);
            default:
                promise.resolve((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
