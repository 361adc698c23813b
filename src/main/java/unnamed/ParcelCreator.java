package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Parcelable.Creator shared by several parcelable types; kind picks the type it reads.
 * Kind 2 is ActivityResult.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 2: {
                // Same order ActivityResult.writeToParcel writes: result code, then a presence
                // flag for the intent, then the intent itself.
                int resultCode = parcel.readInt();
                Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResult(data, resultCode);
            }
            case 22: {
                // A ViewMapHolder: field 1 is the view's wrapper binder, field 2 the map's;
                // fields it does not know are skipped.
                int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
                android.os.IBinder view = null;
                android.os.IBinder map = null;
                while (parcel.dataPosition() < end) {
                    int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
                    switch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
                        case 1:
                            view = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(parcel, header);
                            break;
                        case 2:
                            map = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(parcel, header);
                            break;
                        default:
                            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
                return new ViewMapHolder(view, map);
            }
            default:
                throw new IllegalStateException("No parcelable type for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 2:
                return new ActivityResult[size];
            case 22:
                return new ViewMapHolder[size];
            default:
                throw new IllegalStateException("No parcelable type for kind " + this.kind);
        }
    }
}
