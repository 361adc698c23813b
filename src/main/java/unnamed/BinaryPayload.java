/*
 * A parcelable pair of a byte array and a tag string, written as parcel fields 1 and 2 inside an
 * object header. Equality and hashing look only at the bytes, so two payloads with equal data but
 * different tags are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Arrays;

public final class BinaryPayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BinaryPayload> CREATOR;
    public final byte[] data;
    public final String tag;

    static {
        CREATOR = new IndexedCreator(17);
    }

    public BinaryPayload(byte[] bArr, String str) {
        this.data = bArr;
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // Content comparison through Arrays.equals; the tag takes no part.
        return (obj instanceof BinaryPayload) && (this == obj || Arrays.equals(this.data, ((BinaryPayload) obj).data));
    }

    @Override
    public final int hashCode() {
        // Hash is derived from the data alone, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(Arrays.hashCode(this.data))});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int s = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeByteArray(parcel, 1, this.data);
        ParcelWriter.writeString(parcel, 2, this.tag);
        // The position returned by beginObjectHeader must be passed back here to close the header
        // around both fields.
        ParcelWriter.finishObjectHeader(parcel, s);
    }
}
