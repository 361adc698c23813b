package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Base of the safe-parcelable types: Play services' own base, which reads and writes them by field id. */
public abstract class n4 extends AbstractSafeParcelable {
}
