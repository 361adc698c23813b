/*
 * Server side of a binder interface that creates barcode scanners. onTransact handles only
 * transaction code 1: it unwraps the caller's handle, reads the options, asks the subclass's
 * newBarcodeScanner for a scanner and writes that scanner's binder back. asInterface goes the
 * other way on the client side and returns either the in-process object or a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class BarcodeScannerCreatorStub extends StubBase implements BarcodeScannerCreator {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Any code other than 1 returns false, so the binder base class treats it as unhandled.
        if (code == 1) {
            ObjectHandle wrapper = ObjectHandleStub.asInterface(data.readStrongBinder());
            ScannerOptionsParcel options = (ScannerOptionsParcel) ParcelCodec.readParcelable(data, ScannerOptionsParcel.CREATOR);
            // Runs before the scanner is created, so leftover or malformed data is caught before
            // any work is done.
            ParcelCodec.checkEndOfData(data);
            IInterface scanner = this.newBarcodeScanner(wrapper, options);
            reply.writeNoException();
            // A null scanner is sent back as a null binder, and the caller's asInterface then
            // yields null.
            if (scanner == null) {
                reply.writeStrongBinder((IBinder) null);
            } else {
                reply.writeStrongBinder(scanner.asBinder());
            }
            return true;
        }
        return false;
    }

    public static BarcodeScannerCreator asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // A binder living in this process returns its own object, so calls skip marshalling; a
            // remote binder is wrapped in a proxy.
            IInterface iface = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
            return (BarcodeScannerCreator) (iface instanceof BarcodeScannerCreator ? iface : new BarcodeScannerCreatorProxy(binder));
        }
    }

    public BarcodeScannerCreatorStub(String descriptor) {
        super(descriptor);
    }
}
