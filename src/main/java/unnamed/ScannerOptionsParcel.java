package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Options of a barcode scanner as sent to the scanner service: the barcode formats to detect. */
public final class ScannerOptionsParcel implements Parcelable {
    public static final Parcelable.Creator<ScannerOptionsParcel> CREATOR = new Parcelable.Creator<ScannerOptionsParcel>() {
        @Override
        public ScannerOptionsParcel createFromParcel(Parcel source) {
            return new ScannerOptionsParcel(source.readInt());
        }

        @Override
        public ScannerOptionsParcel[] newArray(int size) {
            return new ScannerOptionsParcel[size];
        }
    };

    /** Bit set of the barcode formats to detect. */
    public final int barcodeFormats;

    public ScannerOptionsParcel(int barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.barcodeFormats);
    }
}
