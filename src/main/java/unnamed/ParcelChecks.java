package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Checks on incoming binder parcels. */
public final class ParcelChecks {
    private ParcelChecks() {
    }

    /** Throws when the parcel still holds data that the call did not read. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int available = parcel.dataAvail();
        if (available > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + available);
        }
    }
}
