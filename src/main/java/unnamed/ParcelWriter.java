package unnamed;

import android.os.Parcelable;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes objects in the safe-parcel layout: an object header, then each field as a header word
 * (field id and length) followed by its data, and at the end the object's length filled in.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Writes a header word for the given id with a length still to come, and returns the position
     * after it, which finishObjectHeader needs to fill in the length. Objects use id 20293.
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Fills in the length of what was written since the matching beginObjectHeader. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** Writes the bytes as field id; a null array writes nothing. */
    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        SafeParcelWriter.writeByteArray(parcel, id, value, false);
    }

    /** Writes the string as field id; a null string writes nothing. */
    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** Writes 1 and then the object, or only 0 for null, so the reader knows whether one follows. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    /** Same as beginObjectHeader: starts an object with the given header id. */
    public static int beginHeader(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /** Same as finishObjectHeader: fills in the length of the object begun at start. */
    public static void finishHeader(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    /** Writes field id as an array of byte arrays; a null array writes nothing. */
    public static void writeByteArrayArray(Parcel parcel, int id, byte[][] value) {
        SafeParcelWriter.writeByteArrayArray(parcel, id, value, false);
    }

    /** Writes the bundle as field id; a null bundle writes nothing. */
    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    /** Same as beginObjectHeader: starts an object with the given header id. */
    public static int beginObject(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    /** Same as finishObjectHeader: fills in the length of the object begun at start. */
    public static void endObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    /**
     * Writes the header word of field id whose data is size bytes long: id and size in one int, or
     * for sizes from 0xFFFF on, a marker with the id followed by the size.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /** Same as writeHeader: the header word of field id whose data is size bytes long. */
    public static void writeFieldHeader(Parcel parcel, int id, int size) {
        writeHeader(parcel, id, size);
    }

    /** Writes the object as field id with the given write flags; a null object writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /** Same as finishObjectHeader: fills in the length of the object begun at start. */
    public static void finishObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }
}
