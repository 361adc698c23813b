/*
 * Parcelable holder for a version number, a ConnectionResult payload and one extra object, written
 * with the ParcelWriter helpers.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {

   public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new EnvelopeParcelCreator(24);
   public final int version;
   public final com.google.android.gms.common.internal.zaaf extra;
   public final com.google.android.gms.common.ConnectionResult payload;


   public ParcelableEnvelope(int version, com.google.android.gms.common.ConnectionResult payload, com.google.android.gms.common.internal.zaaf extra) {
      this.version = version;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // Fields are written between beginObject and endObject, with the start offset from the first
      // passed to the second; field 1 is the version int after its header, and fields 2 and 3 are
      // the payload and extra as parcelables.
      int start = ParcelWriter.beginObject(dest, 20293);
      ParcelWriter.writeHeader(dest, 1, 4);
      dest.writeInt(this.version);
      ParcelWriter.writeParcelable(dest, 2, this.payload, flags);
      ParcelWriter.writeParcelable(dest, 3, this.extra, flags);
      ParcelWriter.endObject(dest, start);
   }
}
