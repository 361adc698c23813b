/*
 * Client-side binder proxy for a paid-event listener interface, identified by its interface
 * descriptor. Each method fills a request parcel from obtainRequest and sends it with a fixed
 * transaction code: 1 for onPaidEvent and 2 for isEnabled.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class PaidEventListenerStub extends RemoteProxy implements PaidEventCallback {
    public PaidEventListenerStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 9);
    }

    @Override
    public final void onPaidEvent(PaidEventData data) {
        Parcel request = obtainRequest();
        ParcelHelper.writeParcelable(request, data);
        // Code 1 is sent one way, so no reply parcel is read or recycled.
        transactNoReply(request, 1);
    }

    @Override
    public final boolean isEnabled() {
        Parcel reply = transactWithReply(obtainRequest(), 2);
        ClassLoader classLoader = ParcelHelper.classLoader;
        int i = reply.readInt();
        reply.recycle();
        // The reply is recycled once its int is read, and any nonzero value counts as true.
        return i != 0;
    }
}
