package unnamed;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.margelo.nitro.camera.barcodescanner.TargetBarcodeFormat;

/** Sets the barcode formats a scanner looks for from the formats JS asked for. */
public final class FormatSelector {
    private FormatSelector() {
    }

    /** ALL_FORMATS (or an empty list) scans for every format; otherwise only the listed ones. */
    public static void applyFormats(BarcodeScannerOptions.Builder builder, TargetBarcodeFormat[] formats) {
        int mask = 0;
        boolean all = formats.length == 0;
        for (TargetBarcodeFormat format : formats) {
            int bit = toFormat(format);
            // ML Kit's "all formats" is 0, not a bit.
            if (bit == Barcode.FORMAT_ALL_FORMATS) {
                all = true;
            }
            mask |= bit;
        }
        if (all) {
            builder.setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS);
            return;
        }
        // The builder takes the first format apart from the rest; the bits OR together again.
        int first = Integer.lowestOneBit(mask);
        int rest = mask & ~first;
        builder.setBarcodeFormats(first, rest);
    }

    private static int toFormat(TargetBarcodeFormat format) {
        switch (BarcodeFormatSwitchMap.$SwitchMap$com$jalderix$nitro$camera$barcodescanner$TargetBarcodeFormat[format.ordinal()]) {
            case 1:
                return Barcode.FORMAT_CODE_128;
            case 2:
                return Barcode.FORMAT_CODE_39;
            case 3:
                return Barcode.FORMAT_CODE_93;
            case 4:
                return Barcode.FORMAT_CODABAR;
            case 5:
                return Barcode.FORMAT_DATA_MATRIX;
            case 6:
                return Barcode.FORMAT_EAN_13;
            case 7:
                return Barcode.FORMAT_EAN_8;
            case 8:
                return Barcode.FORMAT_ITF;
            case 9:
                return Barcode.FORMAT_QR_CODE;
            case 10:
                return Barcode.FORMAT_UPC_A;
            case 11:
                return Barcode.FORMAT_UPC_E;
            case 12:
                return Barcode.FORMAT_PDF417;
            case 13:
                return Barcode.FORMAT_AZTEC;
            default:
                return Barcode.FORMAT_ALL_FORMATS;
        }
    }
}
