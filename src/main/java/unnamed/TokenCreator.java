/*
 * Rebuilds parcelled objects for Android's Parcelable framework, with kind choosing the class;
 * only kind 13 is handled, and it reads a TokenParcelable from a safe-parcel object.
 * createFromParcel walks the object's fields up to the end its header gives and keeps field 15 as
 * the token. newArray makes the matching typed array, and any other kind throws in both methods.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator shared by safe-parcel classes; kind picks the class read back:
 * 13 reads a {@link TokenParcelable}.
 */
public final class TokenCreator implements Parcelable.Creator {
    public final int kind;

    public TokenCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 13: {
                // The token is field 15, as TokenParcelable writes it; unknown fields are skipped.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Stays null when the parcel carries no field 15.
                String token = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 15) {
                        token = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Checks that the walk stopped exactly at the object's end, so a field that
                // overran it fails here instead of leaving the parcel misaligned.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TokenParcelable(token);
            }
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 13:
                return new TokenParcelable[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
