/*
 * A parcelable that writes itself as a strong binder. On its first write it creates a
 * ResultBinderStub wrapping itself, and later writes reuse that stub. CREATOR is a
 * ParcelableCreator built with 4.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable {
    public ResultBinder binder;
    public static final Creator<BinderHolder> CREATOR = new ParcelableCreator(4);

    public void onEvent(int signal, Bundle args) {

    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Locking on this makes concurrent writes share one stub instead of each creating its own.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ResultBinderStub(this);
            }
            dest.writeStrongBinder(this.binder.asBinder());
        }
    }
}
