package unnamed;

import android.os.Parcelable;

/** The value an ad earned in one paid event, as it crosses the binder. */
public interface PaidEventData extends Parcelable {
}
