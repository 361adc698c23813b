package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of parcelables written in Play services' safe-parcel layout. */
public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}
