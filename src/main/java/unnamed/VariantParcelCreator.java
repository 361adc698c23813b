/*
 * Rebuilds an object from a parcel according to the variant fixed at construction. Only variant 3
 * is handled, reading a key and a value into a KeyValueParcelable, and every other variant throws
 * IllegalStateException from both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator shared by several safe-parcel classes; variant picks the class read back:
 * 3 reads a {@link KeyValueParcelable}.
 */
public final class VariantParcelCreator implements Parcelable.Creator {
    public final int variant;

    public VariantParcelCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.variant) {
            case 3: {
                // Field 1 holds the key and field 2 the value, as KeyValueParcelable writes them;
                // unknown fields are skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Either stays null if its field is absent, and the object is then built with that
                // null.
                String key = null;
                String value = null;
                // Reads field after field until the end offset that the object header gave; each
                // field header carries the field id and the field's size.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            key = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            value = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            // Skipping by the header's size leaves the position at the start of
                            // the next field.
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Fails if reading did not stop exactly at the end offset, so a malformed parcel
                // raises an error instead of yielding a half-read object.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new KeyValueParcelable(key, value);
            }
            default:
                throw new IllegalStateException("No parcel reader for variant " + this.variant);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.variant) {
            case 3:
                // Uses the same variant switch as createFromParcel, so the array type matches the
                // objects it reads.
                return new KeyValueParcelable[size];
            default:
                throw new IllegalStateException("No parcel reader for variant " + this.variant);
        }
    }
}
