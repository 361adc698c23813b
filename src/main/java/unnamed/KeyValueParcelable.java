/*
 * Carries an immutable pair of strings through a Parcel. writeToParcel writes key and value as
 * fields 1 and 2 inside one header, and CREATOR, a VariantParcelCreator with selector 3, builds
 * instances back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class KeyValueParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new VariantParcelCreator(3);
   public final String key;
   public final String value;

   public KeyValueParcelable(String key, String value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position returned here must reach finishHeader after the last field so that both
      // strings sit inside the header.
      int header = ParcelWriter.beginHeader(parcel, 20293);
      ParcelWriter.writeString(parcel, 1, this.key);
      ParcelWriter.writeString(parcel, 2, this.value);
      ParcelWriter.finishHeader(parcel, header);
   }
}
