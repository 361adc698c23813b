package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.List;

/**
 * The step after a scan of one frame: keeps the barcodes that lie on the frame, dropping any whose
 * box the detector placed wholly outside the width x height image it was given.
 */
public final class ScanContinuation implements SuccessContinuation<List<Barcode>, List<Barcode>> {
    public final BarcodeScanner scanner;
    public final int width;
    public final int height;

    public ScanContinuation(BarcodeScanner scanner, int width, int height) {
        this.scanner = scanner;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Task<List<Barcode>> then(List<Barcode> barcodes) {
        List<Barcode> kept = new ArrayList<>(barcodes.size());
        for (Barcode barcode : barcodes) {
            android.graphics.Rect box = barcode.getBoundingBox();
            // A barcode without a box cannot be placed, so it is kept.
            if (box == null || (box.right > 0 && box.bottom > 0 && box.left < this.width && box.top < this.height)) {
                kept.add(barcode);
            }
        }
        return Tasks.forResult(kept);
    }
}
