/*
 * Parcelable wrapper around a list of items whose equality ignores order and duplicates.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class ItemListParcelable extends n4 {

    public final List items;

    public ItemListParcelable(ArrayList arrayList) {
        t7k.h(arrayList);
        this.items = arrayList;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemListParcelable)) {
            return false;
        }
        List list = ((ItemListParcelable) obj).items;
        List list2 = this.items;
        // Mutual containsAll treats both lists as sets, so [a, b] equals [b, a, a].
        return list2.containsAll(list) && list.containsAll(list2);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashing a HashSet copy keeps hashCode consistent with that set-based equals.
        return Arrays.hashCode(new Object[]{new HashSet(this.items)});
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header value from ffk.s is passed back to ffk.t after the list is written as field
        // 1.
        int header = ffk.s(parcel, 20293);
        ffk.q(parcel, 1, this.items);
        ffk.t(parcel, header);
    }

    public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ParcelableCreator(7);
}
