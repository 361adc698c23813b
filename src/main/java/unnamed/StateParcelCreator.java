package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Parcelable.Creator shared by the parcelable snapshot states; kind picks the type it reads.
 * Kind 27 is ParcelableFloatState.
 */
public final class StateParcelCreator implements Parcelable.Creator {
    public final int kind;

    public StateParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 27:
                // ParcelableFloatState.writeToParcel writes the value alone.
                return new ParcelableFloatState(parcel.readFloat());
            default:
                throw new IllegalStateException("No parcelable type for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 27:
                return new ParcelableFloatState[size];
            default:
                throw new IllegalStateException("No parcelable type for kind " + this.kind);
        }
    }
}
