package unnamed;

import android.os.Parcelable;

/** A result handed back across the binder to a {@link RemoteCallback}. */
public interface CallbackResult extends Parcelable {
}
