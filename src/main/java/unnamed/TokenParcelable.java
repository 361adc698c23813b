/*
 * Carries a single token string across a Parcel, writing it as field 15 inside a safe-parcel
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class TokenParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TokenParcelable> CREATOR = new TokenCreator(13);

    public final String token;

    public TokenParcelable(String str) {
        this.token = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int s = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 15, this.token);
        // finishObjectHeader takes the start position returned by beginObjectHeader to close the
        // header around the field.
        ParcelWriter.finishObjectHeader(parcel, s);
    }
}
