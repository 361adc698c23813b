/*
 * Rebuilds objects from a Parcel for kind 17, the only kind handled, by reading SafeParcelReader
 * field headers up to the object's end offset and then building a BinaryPayload from the collected
 * fields. newArray gives a typed array for the same kind. Both methods throw IllegalStateException
 * for any other kind, so each creator must be built with kind 17.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator shared by several safe-parcel classes; kind picks the class read back:
 * 17 reads a {@link BinaryPayload}.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 17: {
                // Field 1 holds the bytes and field 2 the tag, as BinaryPayload writes them;
                // unknown fields are skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // A field absent from the parcel stays null, and the payload is then built with
                // null in its place.
                byte[] data = null;
                String tag = null;
                // Each readHeader and field read moves dataPosition forward, so the loop ends once
                // every field before end is consumed.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            data = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 2:
                            tag = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // A field that read past end fails here instead of yielding a payload.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new BinaryPayload(data, tag);
            }
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // These cases mirror those in createFromParcel, so a kind accepted by one is accepted by
        // the other.
        switch (this.kind) {
            case 17:
                return new BinaryPayload[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
