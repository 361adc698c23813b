package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Reading helpers of binder calls' parcels. */
public final class ParcelCodec {
    private ParcelCodec() {
    }

    /** Reads a parcelable written after a presence flag: 0 means null. */
    public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /** Throws BadParcelableException when the call's arguments were not all read. */
    public static void checkEndOfData(Parcel parcel) {
        int unread = parcel.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
