package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.margelo.nitro.camera.barcodescanner.HybridBarcodeSpec;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the barcodes found in one frame to the output's onBarcodeScanned callback. */
public final class BarcodesHandler implements Function1<List<Barcode>, Unit> {
    public final BarcodeScannerOutput output;
    /** The tag the output gives this handler. */
    public final int kind;

    public BarcodesHandler(BarcodeScannerOutput output, int kind) {
        this.output = output;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(List<Barcode> barcodes) {
        HybridBarcodeSpec[] results = new HybridBarcodeSpec[barcodes.size()];
        for (int i = 0; i < results.length; i++) {
            results[i] = new HybridBarcodeResult(barcodes.get(i));
        }
        this.output.options.getOnBarcodeScanned().invoke(results);
        return Unit.INSTANCE;
    }
}
