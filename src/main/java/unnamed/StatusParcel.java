package unnamed;

import android.os.Parcelable;

/** A status handed across the binder to {@link RemoteCallbacks#onStatus}. */
public interface StatusParcel extends Parcelable {
}
