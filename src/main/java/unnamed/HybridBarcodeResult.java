/*
 * Wraps one ML Kit Barcode and exposes it through the HybridBarcodeSpec getters, turning ML Kit's
 * integer codes and Android geometry into the spec's enums, Point and Rect types. Every getter
 * except getRawBytes reads the wrapped barcode again on each call. The raw bytes are built once,
 * the first time they are asked for, by a Kotlin Lazy set up in the constructor.
 */
package unnamed;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.margelo.nitro.camera.barcodescanner.BarcodeFormat;
import com.margelo.nitro.camera.barcodescanner.BarcodeValueType;
import com.margelo.nitro.camera.barcodescanner.HybridBarcodeSpec;
import com.margelo.nitro.camera.barcodescanner.Point;
import com.margelo.nitro.camera.barcodescanner.Rect;
import com.margelo.nitro.core.ArrayBuffer;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class HybridBarcodeResult extends HybridBarcodeSpec {

    public final Barcode result;
    /**
     * Holds the ArrayBuffer returned by getRawBytes; nothing is computed until its first getValue
     * call, and later calls reuse that value.
     */
    public final Lazy rawBytesHolder;

    public HybridBarcodeResult(Barcode result) {
        this.result = result;
        // The block gets this instance so it can read result when the Lazy first runs it;
        // LazyKt.lazy runs nothing at construction.
        ConfigLoader block = new ConfigLoader(this, 28);
        this.rawBytesHolder = LazyKt.lazy(block);
    }

    @Override
    public final BarcodeValueType getValueType() {
        // ML Kit value-type codes 0 to 12 map one-to-one in this order; any other code, such as 13
        // or a negative number, falls through to UNKNOWN.
        int valueType = result.getValueType();
        switch (valueType) {
            case 0:
                return BarcodeValueType.UNKNOWN;
            case 1:
                return BarcodeValueType.CONTACT_INFO;
            case 2:
                return BarcodeValueType.EMAIL;
            case 3:
                return BarcodeValueType.ISBN;
            case 4:
                return BarcodeValueType.PHONE;
            case 5:
                return BarcodeValueType.PRODUCT;
            case 6:
                return BarcodeValueType.SMS;
            case 7:
                return BarcodeValueType.TEXT;
            case 8:
                return BarcodeValueType.URL;
            case 9:
                return BarcodeValueType.WIFI;
            case 10:
                return BarcodeValueType.GEO;
            case 11:
                return BarcodeValueType.CALENDAR_EVENT;
            case 12:
                return BarcodeValueType.DRIVER_LICENSE;
            default:
                return BarcodeValueType.UNKNOWN;
        }
    }

    @Override
    public final String getRawValue() {
        return result.getRawValue();
    }

    @Override
    public final String getDisplayValue() {
        return result.getDisplayValue();
    }

    @Override
    public final Point[] getCornerPoints() {
        android.graphics.Point[] cornerPoints = result.getCornerPoints();
        // A barcode with no corner points gives an empty array, never null.
        if (cornerPoints == null) {
            return new Point[0];
        }

        // Each android.graphics.Point is copied into a spec Point, keeping the order ML Kit
        // reported.
        Collection<Point> points = new ArrayList<>(cornerPoints.length);
        for (android.graphics.Point point : cornerPoints) {
            points.add(new Point(point.x, point.y));
        }
        return points.toArray(new Point[0]);
    }

    @Override
    public final Rect getBoundingBox() {
        android.graphics.Rect boundingBox = result.getBoundingBox();
        // A missing box is reported as an all-zero Rect, so callers can't tell it apart from a
        // real zero-size box.
        if (boundingBox == null) {
            return new Rect(0, 0, 0, 0);
        }
        // Arguments go in left, right, top, bottom order, which differs from Android's left, top,
        // right, bottom.
        return new Rect(boundingBox.left, boundingBox.right, boundingBox.top, boundingBox.bottom);
    }

    @Override
    public final BarcodeFormat getFormat() {
        int formatValue = result.getFormat();
        // Formats are single-bit flags from 1 to 4096; 0 and anything above 4096 are folded into
        // -1, which maps to UNKNOWN. A combined or non-power-of-two value such as 3 reaches
        // default and is also UNKNOWN.
        if (formatValue > 4096 || formatValue == 0) {
            formatValue = -1;
        }
        switch (formatValue) {
            case -1:
                return BarcodeFormat.UNKNOWN;
            case 1:
                return BarcodeFormat.CODE_128;
            case 2:
                return BarcodeFormat.CODE_39;
            case 4:
                return BarcodeFormat.CODE_93;
            case 8:
                return BarcodeFormat.CODABAR;
            case 16:
                return BarcodeFormat.DATA_MATRIX;
            case 32:
                return BarcodeFormat.EAN_13;
            case 64:
                return BarcodeFormat.EAN_8;
            case 128:
                return BarcodeFormat.ITF;
            case 256:
                return BarcodeFormat.QR_CODE;
            case 512:
                return BarcodeFormat.UPC_A;
            case 1024:
                return BarcodeFormat.UPC_E;
            case 2048:
                return BarcodeFormat.PDF_417;
            case 4096:
                return BarcodeFormat.AZTEC;
            default:
                return BarcodeFormat.UNKNOWN;
        }
    }

    @Override
    public final ArrayBuffer getRawBytes() {
        // The first call runs the lazy block; each later call returns that same ArrayBuffer.
        return (ArrayBuffer) rawBytesHolder.getValue();
    }
}
