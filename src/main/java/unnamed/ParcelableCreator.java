package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator shared by several parcelable classes; kind picks the class read back:
 * 4 reads a {@link BinderHolder}.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 4: {
                // The holder was written as one strong binder. In the process that made it the
                // binder is the stub itself; elsewhere it is reached through a proxy.
                BinderHolder holder = new BinderHolder();
                IBinder binder = parcel.readStrongBinder();
                if (binder != null) {
                    IInterface local = binder.queryLocalInterface(ResultBinder.DESCRIPTOR);
                    holder.binder = local instanceof ResultBinder
                            ? (ResultBinder) local
                            : new ResultBinderProxy(binder);
                }
                return holder;
            }
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 4:
                return new BinderHolder[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
