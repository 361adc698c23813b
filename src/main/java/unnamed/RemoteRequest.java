package unnamed;

import android.os.Parcelable;

/** A request sent across the binder to a remote service. */
public interface RemoteRequest extends Parcelable {
}
