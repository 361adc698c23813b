package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes call arguments into binder requests. */
public final class ParcelHelper {
    /** The class loader values read from replies are created with. */
    public static final ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    private ParcelHelper() {
    }

    /** Writes 1 and then the value, or only 0 for null, so the reader knows whether one follows. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelWriter.writeParcelable(parcel, value);
    }
}
