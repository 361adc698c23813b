/*
 * Binder proxy whose onBundle writes the given Bundle into a parcel and sends it to the remote
 * receiver as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class BundleReceiverStub extends BinderProxyBase implements BundleReceiver {
    public BundleReceiverStub(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 10);
    }

    @Override
    public final void onBundle(Bundle bundle) {
        Parcel data = obtainData();
        ParcelWriter.writeParcelable(data, bundle);
        sendTransaction(data, 1);
    }
}
