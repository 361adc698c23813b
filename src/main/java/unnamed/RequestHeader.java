package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The header sent with a request: an object in the safe-parcel layout, with defaults only. */
public final class RequestHeader implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
