package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Writes safe-parcelable fields, handing on to Play services' {@link SafeParcelWriter}. */
public final class ffk {
    private ffk() {
    }

    /**
     * Opens an object header and returns where it starts, for {@link #t}. The header magic is the
     * writer's own (20293), so {@code headerMagic} only names it.
     */
    public static int s(Parcel parcel, int headerMagic) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** Closes the object header that {@link #s} opened at {@code start}. */
    public static void t(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes a wrapped object as field {@code fieldId}: its binder, which the reader unwraps. */
    public static void f(Parcel parcel, int fieldId, zc7 wrapper) {
        SafeParcelWriter.writeIBinder(parcel, fieldId, wrapper.asBinder(), false);
    }
}
