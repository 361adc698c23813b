/*
 * Turns a parcel back into an object for the kind this creator was built with. Both
 * createFromParcel and newArray switch on kind, and kind 24 is the only one handled. Reading
 * validates the object header to learn where the object ends, walks field headers until that
 * position, then checks it stopped there before building the envelope. Any other kind throws
 * IllegalStateException from either method.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zaaf;

/**
 * Creator shared by several parcelable classes; kind picks the class read back:
 * 24 reads a {@link ParcelableEnvelope}.
 */
public final class EnvelopeParcelCreator implements Parcelable.Creator {
    public final int kind;

    public EnvelopeParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 24: {
                // Fields as ParcelableEnvelope writes them: 1 the version, 2 the connection
                // result, 3 the account response. Fields this reader does not know are skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // These are the values the envelope gets when a field is absent from the parcel:
                // version 0, connection result and account response null.
                int version = 0;
                ConnectionResult payload = null;
                zaaf extra = null;
                // The end comes from validateObjectHeader. Each header read here holds a field id
                // plus its size, so every branch, the skip included, moves the position past one
                // whole field.
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            version = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            payload = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 3:
                            extra = SafeParcelReader.createParcelable(parcel, header, zaaf.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // This checks that reading stopped exactly at end, so an object whose fields
                // overran its declared size is not taken as whole.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new ParcelableEnvelope(version, payload, extra);
            }
            default:
                // There is no fallback object, so a creator built with an unhandled kind fails on
                // its first use.
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // This must list the same kinds as createFromParcel, so arrays match the class that
        // reading produces.
        switch (this.kind) {
            case 24:
                return new ParcelableEnvelope[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
