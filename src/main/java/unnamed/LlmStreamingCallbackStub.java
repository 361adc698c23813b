/*
 * Binder stub for the ILLMStreamingCallback descriptor. It handles only transaction code 2,
 * passing that call's status to an ElapsedTimer held by the CallbackHolder.
 */
package unnamed;

import android.os.Parcel;

import java.util.Objects;

public final class LlmStreamingCallbackStub extends BinderStub implements StreamingCallback {
    public final CallbackHolder delegate;

    public LlmStreamingCallbackStub(StreamingRequest request, CallbackHolder holder) {
        super("com.google.android.apps.aicore.aidl.ILLMStreamingCallback", 10);
        this.delegate = holder;
        Objects.requireNonNull(request);
    }

    @Override
    public final boolean dispatchTransaction(Parcel parcel, int code) {
        // Returning false leaves every other transaction code unhandled.
        if (code != 2) {
            return false;
        }
        int status = parcel.readInt();
        // The string is read and discarded so that the parcel is consumed in order before the
        // check that no data remains.
        parcel.readString();
        ParcelChecks.enforceNoDataAvail(parcel);
        ElapsedTimer timer = (ElapsedTimer) this.delegate.target;
        // Status 1 resets the timer, and any other status records the elapsed time.
        if (status == 1) {
            timer.reset();
            return true;
        }
        timer.recordElapsed();
        return true;
    }
}
