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

    /** Writes a list of parcelables as field {@code fieldId}; a null list writes nothing. */
    public static void q(Parcel parcel, int fieldId, java.util.List list) {
        SafeParcelWriter.writeTypedList(parcel, fieldId, list, false);
    }

    /** Writes a parcelable as field {@code fieldId} with the given write flags; null writes nothing. */
    public static void l(Parcel parcel, int fieldId, android.os.Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, fieldId, value, flags, false);
    }

    /** Writes a string as field {@code fieldId}; null writes nothing. */
    public static void m(Parcel parcel, int fieldId, String value) {
        SafeParcelWriter.writeString(parcel, fieldId, value, false);
    }

    /** Writes a string array as field {@code fieldId}; null writes nothing. */
    public static void n(Parcel parcel, int fieldId, String[] values) {
        SafeParcelWriter.writeStringArray(parcel, fieldId, values, false);
    }

    /** Writes an array of parcelables as field {@code fieldId} with the given write flags; null writes nothing. */
    public static <T extends android.os.Parcelable> void p(Parcel parcel, int fieldId, T[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, fieldId, values, flags, false);
    }
}
