/*
 * Holds a byte array and a string key and writes them into a Parcel as one safe-parcel object,
 * with the array as field 1 and the string as field 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class BytesParcelable extends AbstractSafeParcelable implements ProtoParcelable {
  public final byte[] payload;

  public final String key;

  public BytesParcelable(byte[] payload, String key) {
    this.payload = payload;
    this.key = key;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // finishObject receives the position returned here, so the two calls must stay paired around
    // the field writes.
    int start = ParcelWriter.beginObject(out, 20293);
    ParcelWriter.writeByteArray(out, 1, payload);
    ParcelWriter.writeString(out, 2, key);
    ParcelWriter.finishObject(out, start);
  }

  public static final Parcelable.Creator<BytesParcelable> CREATOR = new ParcelCreator(12);
}
