/*
 * Parcelable.Creator whose kind picks the class rebuilt. Only kind 29 is handled, and it reads a
 * ParcelableSettings field by field up to the object's end. Any other kind throws in both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator shared by safe-parcel classes; kind picks the class read back:
 * 29 reads a {@link ParcelableSettings}.
 */
public final class DispatchingCreator implements Parcelable.Creator {
    public final int kind;

    public DispatchingCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 29: {
                // Fields 1 to 6 are the ints, 7 the flag and 8 the text, as ParcelableSettings
                // writes them; unknown fields are skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Fields missing from the parcel keep their defaults: 0 for each int, false for
                // the flag and null for the text.
                int[] values = new int[6];
                boolean flag = false;
                String text = null;
                // validateObjectHeader gave the end position of this object, so the loop stops at
                // its boundary and not at the end of the whole parcel.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int id = SafeParcelReader.getFieldId(header);
                    if (id >= 1 && id <= 6) {
                        // The field id maps straight to a slot. Field 3, for example, fills
                        // values[2], which becomes the third constructor argument.
                        values[id - 1] = SafeParcelReader.readInt(parcel, header);
                    } else if (id == 7) {
                        flag = SafeParcelReader.readBoolean(parcel, header);
                    } else if (id == 8) {
                        text = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Fails when reading stopped anywhere other than the object's end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableSettings(values[0], values[1], values[2], values[3], values[4], values[5], flag, text);
            }
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 29:
                // An array of the same class, with every element null.
                return new ParcelableSettings[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
