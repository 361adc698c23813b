/*
 * Holds six int values, a boolean and a string as an immutable safe-parcelable object.
 * writeToParcel writes them as eight numbered fields, in order, inside one object block, and
 * CREATOR is the static creator Android looks up for the type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableSettings extends AbstractSafeParcelable {
    /**
     * Assigned once in the static initializer; Android's Parcelable mechanism requires this public
     * static field.
     */
    public static final Parcelable.Creator<ParcelableSettings> CREATOR;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;
    public final int sixthValue;
    public final boolean flag;
    public final String text;

    static {
        CREATOR = new DispatchingCreator(29);
    }

    public ParcelableSettings(int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue,
            int sixthValue, boolean flag, String text) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned by beginObject must be passed to endObject after all fields are
        // written; writing a field after endObject would put it outside the object block.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.firstValue);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.secondValue);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.thirdValue);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.fourthValue);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.fifthValue);
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.sixthValue);
        ParcelWriter.writeHeader(parcel, 7, 4);
        // The boolean is stored as an int field, 1 for true and 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        // The string goes through writeString with field number 8 instead of a separate header and
        // writeInt call.
        ParcelWriter.writeString(parcel, 8, this.text);
        ParcelWriter.endObject(parcel, start);
    }
}
