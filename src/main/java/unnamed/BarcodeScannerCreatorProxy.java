package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Client side of a remote barcode scanner creator: calls go over the binder as call 1. */
public final class BarcodeScannerCreatorProxy implements BarcodeScannerCreator {
    public static final String DESCRIPTOR = "com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator";
    public final IBinder remote;

    public BarcodeScannerCreatorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /**
     * The scanner's binder wrapped as an interface, or null when the service gave none. A failed
     * call is rethrown unchecked, as the creator's callers cannot go on without a scanner.
     */
    @Override
    public IInterface newBarcodeScanner(ObjectHandle context, ScannerOptionsParcel options) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(context != null ? context.asBinder() : null);
            if (options == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                options.writeToParcel(data, 0);
            }
            this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            reply.readException();
            IBinder scanner = reply.readStrongBinder();
            return scanner == null ? null : new ObjectHandle(scanner);
        } catch (RemoteException e) {
            throw new IllegalStateException("Barcode scanner creator call failed", e);
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
