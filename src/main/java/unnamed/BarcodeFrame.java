/*
 * Accessors for one detected barcode: decoded and display text, format and value-type codes, raw
 * bytes, bounding box and corner points.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

public interface BarcodeFrame {
    int getValueType();

    String getDisplayValue();

    Rect getBounds();

    Point[] getCornerPoints();

    byte[] getRawBytes();

    int getFormat();

    String getValue();
}
