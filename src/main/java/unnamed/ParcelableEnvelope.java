package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEnvelope extends AbstractSafeParcelable {

   public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new EnvelopeParcelCreator(24);
   public final int version;
   public final EnvelopeExtra extra;
   public final EnvelopePayload payload;


   public ParcelableEnvelope(int version, EnvelopePayload payload, EnvelopeExtra extra) {
      this.version = version;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      int start = ParcelWriter.beginObject(dest, 20293);
      ParcelWriter.writeHeader(dest, 1, 4);
      dest.writeInt(this.version);
      ParcelWriter.writeParcelable(dest, 2, this.payload, flags);
      ParcelWriter.writeParcelable(dest, 3, this.extra, flags);
      ParcelWriter.endObject(dest, start);
   }
}
