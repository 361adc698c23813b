package unnamed;

import android.os.Parcelable;

/** A status change handed across the binder to a {@link StatusCallback}. */
public interface StatusEvent extends Parcelable {
}
