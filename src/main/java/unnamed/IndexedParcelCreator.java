/*
 * Reads safe-parcel records back into objects, with kind choosing the class. The only kind
 * handled, 7, walks the fields up to the object's end and builds a ParcelableStringPair, and
 * newArray sizes an array of that class. Any other kind makes both methods throw
 * IllegalStateException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator shared by safe-parcel classes; kind picks the class read back:
 * 7 reads a {@link ParcelableStringPair}.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 7: {
                // Fields 1 and 2 hold the two strings, as ParcelableStringPair writes them;
                // unknown fields are skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Both strings stay null when their field is absent from the parcel, so the pair
                // may hold nulls.
                String left = null;
                String right = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            left = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            right = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Fails when the read position is not exactly at end after the loop, rejecting a
                // record whose fields overran its declared length.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableStringPair(left, right);
            }
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 7:
                return new ParcelableStringPair[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
