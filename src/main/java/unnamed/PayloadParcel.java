package unnamed;

import android.os.Parcelable;

/** A payload handed across the binder to {@link RemoteCallbacks#onPayload}. */
public interface PayloadParcel extends Parcelable {
}
