/*
 * Builds a lookup table from each TargetBarcodeFormat constant's ordinal to a fixed case number
 * from 1 to 14, so other code can branch on formats by these numbers rather than by ordinals. Each
 * assignment is wrapped separately, so a constant missing from the enum loaded at runtime is
 * skipped without stopping the rest from being mapped.
 */
package unnamed;

import com.margelo.nitro.camera.barcodescanner.TargetBarcodeFormat;

public abstract class BarcodeFormatSwitchMap {
    /**
     * Indexed by ordinal; a slot left at 0 means that constant received no case number.
     */
    public static final int[] $SwitchMap$com$jalderix$nitro$camera$barcodescanner$TargetBarcodeFormat;

    static {
        // Sized from the enum at runtime, so every ordinal of the loaded enum is a valid index.
        int[] formatArray = new int[TargetBarcodeFormat.values().length];
        // NoSuchFieldError is raised when the named constant is absent from the runtime enum; the
        // slot then stays 0 and the following constants are still tried.
        try {
            formatArray[TargetBarcodeFormat.CODE_128.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.CODE_39.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.CODE_93.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.CODABAR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.DATA_MATRIX.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.EAN_13.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.EAN_8.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.ITF.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.QR_CODE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.UPC_A.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.UPC_E.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.PDF_417.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            formatArray[TargetBarcodeFormat.AZTEC.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // ALL_FORMATS gets case 14 like any other constant; nothing here treats it specially.
            formatArray[TargetBarcodeFormat.ALL_FORMATS.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {
        }
        // Assigned only after all fourteen entries are tried, so readers never see a half-filled
        // table.
        $SwitchMap$com$jalderix$nitro$camera$barcodescanner$TargetBarcodeFormat = formatArray;
    }
}
