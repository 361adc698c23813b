/*
 * Pairs an activity result code with an optional Intent and carries them across a Parcel. The code
 * is written first, then a presence flag, and then the intent only when one exists.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public final int resultCode;
    public final Intent data;

    /**
     * The Intent comes first in the parameters, the reverse of field order.
     */
    public ActivityResult(Intent data, int resultCode) {
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // RESULT_OK and RESULT_CANCELED print by name; any other code prints as a number.
        return "ActivityResult{" +
                "resultCode=" +
                ((resultCode == Activity.RESULT_OK) ? "RESULT_OK" :
                        (resultCode == Activity.RESULT_CANCELED) ? "RESULT_CANCELED" :
                                String.valueOf(resultCode)) +
                ", data=" + data + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The 0/1 flag tells the reading side whether intent data follows, because a null intent
        // writes nothing more.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    public static final Parcelable.Creator<ActivityResult> CREATOR =
            new ParcelCreator(2);
}
