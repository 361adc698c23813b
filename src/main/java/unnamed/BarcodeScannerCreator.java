package unnamed;

import android.os.IInterface;

/** Remote factory of barcode scanners: one scanner per context handle and options. */
public interface BarcodeScannerCreator extends IInterface {
    IInterface newBarcodeScanner(ObjectHandle context, ScannerOptionsParcel options);
}
