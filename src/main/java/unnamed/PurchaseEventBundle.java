/*
 * Wraps a Bundle of event parameters as a Parcelable. Readers fetch single extras, the "value" and
 * "currency" entries, or iterate the keys. Writing to a parcel stores a copy of the bundle as
 * field 2 between a header start and finish.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class PurchaseEventBundle extends SafeParcelableBase implements Iterable {

  public static final Parcelable.Creator<PurchaseEventBundle> CREATOR = new IndexedCreator(9);

  public final Bundle bundle;

  public PurchaseEventBundle(final Bundle bundle) {
    this.bundle = bundle;
  }

  public final Object getExtra(final String key) {
    return this.bundle.get(key);
  }

  public final Double getValue() {
    // Bundle.getDouble returns 0.0 for a missing key and the result is boxed, so a bundle without
    // "value" yields 0.0, never null.
    return this.bundle.getDouble("value");
  }

  public final String getCurrency() {
    // Returns null when "currency" is absent.
    return this.bundle.getString("currency");
  }

  public final Bundle copyBundle() {
    return new Bundle(this.bundle);
  }

  @Override
  public final Iterator iterator() {
    // Iterates keys only; use getExtra to read each value.
    return new IteratorWrapper(this.bundle.keySet().iterator());
  }

  @Override
  public final String toString() {
    return this.bundle.toString();
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    // The position returned by beginHeader is passed to finishHeader so the header written around
    // the bundle can be completed.
    int m = ParcelWriter.beginHeader(dest, 20293);
    ParcelWriter.writeBundle(dest, 2, this.copyBundle());
    ParcelWriter.finishHeader(dest, m);
  }
}
