package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable view state that carries the saved state of the superclass.
 */
public abstract class ViewStateBase implements Parcelable {
    /**
     * Empty state that might be a suitable substitute for your subclass's super state in place
     * of {@code null} when you know that the super state will not be used.
     */
    public static final EmptyViewState EMPTY_STATE = new EmptyViewState();

    /**
     * Creates a new ViewStateBase for the given superState.
     *
     * @param superState The state of the superclass of this view. If this is
     *                   {@link #EMPTY_STATE} no super state is kept.
     */
    public ViewStateBase(Parcelable superState) {
        if (superState == null) {
            ErrorLog.fail("superState must not be null");
            throw null;
        }
        if (superState == EMPTY_STATE) {
            superState = null;
        }
        this.superState = superState;
    }

    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
    }

    public ViewStateBase() {
        this.superState = null;
    }

    public ViewStateBase(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        if (superState == null) {
            superState = EMPTY_STATE;
        }
        this.superState = superState;
    }

    public static final Parcelable.Creator<ViewStateBase> CREATOR = new ParcelCreator(1);
}
