/*
 * Stores one session record: a session info object, two strings and four arrays. writeToParcel
 * writes each value under a fixed field id from 1 to 7. The reading side must use the same ids to
 * find each field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundle extends n4 {
    public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableCreator(1);
    public final com.google.android.gms.internal.mlkit_vision_barcode.zzxw sessionInfo;

    public ParcelableBundle(com.google.android.gms.internal.mlkit_vision_barcode.zzxw sessionInfo, String tokenId, String clientId, com.google.android.gms.internal.mlkit_vision_barcode.zzxx[] fragments, com.google.android.gms.internal.mlkit_vision_barcode.zzxu[] attributes, String[] keys, com.google.android.gms.internal.mlkit_vision_barcode.zzxp[] entries) {
        this.sessionInfo = sessionInfo;
        this.tokenId = tokenId;
        this.clientId = clientId;
        this.fragments = fragments;
        this.attributes = attributes;
        this.keys = keys;
        this.entries = entries;
    }

    public final String tokenId;

    public final String clientId;

    public final com.google.android.gms.internal.mlkit_vision_barcode.zzxx[] fragments;

    public final com.google.android.gms.internal.mlkit_vision_barcode.zzxu[] attributes;

    public final String[] keys;

    public final com.google.android.gms.internal.mlkit_vision_barcode.zzxp[] entries;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is handed to ffk.t after all seven fields, so every field write
        // must stay between these two calls.
        int q = ffk.s(parcel, 20293);
        ffk.l(parcel, 1, this.sessionInfo, i);
        ffk.m(parcel, 2, this.tokenId);
        ffk.m(parcel, 3, this.clientId);
        // The parcelable arrays and sessionInfo also receive the write flags i. The plain String
        // array keys is written without them.
        ffk.p(parcel, 4, this.fragments, i);
        ffk.p(parcel, 5, this.attributes, i);
        ffk.n(parcel, 6, this.keys);
        ffk.p(parcel, 7, this.entries, i);
        ffk.t(parcel, q);
    }
}
