/*
 * Holds two strings and writes them into an Android Parcel as a safe-parcel record, with the
 * strings as fields 1 and 2 inside a header that is opened first and closed last; CREATOR supplies
 * the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableStringPair
extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new IndexedParcelCreator(7);
  public final String leftValue;
  public final String rightValue;

  public ParcelableStringPair(String string, String string2) {
    this.leftValue = string;
    this.rightValue = string2;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int n) {
    // The value returned here is kept and handed to finishHeader once both fields are written, so
    // the header can be completed around them.
    int n2 = ParcelWriter.beginHeader(parcel, 20293);
    ParcelWriter.writeString(parcel, 1, this.leftValue);
    ParcelWriter.writeString(parcel, 2, this.rightValue);
    ParcelWriter.finishHeader(parcel, n2);
  }
}
