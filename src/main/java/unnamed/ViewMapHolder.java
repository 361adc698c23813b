/*
 * Parcelable holder for a View and a Map: the constructor unwraps each from a binder through
 * zc7.G2 and zc7.O2, and writeToParcel wraps each back in zc7 as fields 1 and 2.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.Map;

public final class ViewMapHolder extends n4 {
    public static final Parcelable.Creator<ViewMapHolder> CREATOR = new ParcelCreator(22);
    public final View view;
    public final Map map;

    public ViewMapHolder(IBinder iBinder, IBinder iBinder2) {
        View view = (View) zc7.O2(zc7.G2(iBinder));
        Map map = (Map) zc7.O2(zc7.G2(iBinder2));
        this.view = view;
        this.map = map;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by ffk.s must be handed to ffk.t after both fields are written.
        int beginHeader = ffk.s(parcel, 20293);
        ffk.f(parcel, 1, new zc7(this.view));
        ffk.f(parcel, 2, new zc7(this.map));
        ffk.t(parcel, beginHeader);
    }
}
