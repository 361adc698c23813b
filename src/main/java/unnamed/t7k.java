package unnamed;

import com.google.android.gms.common.internal.Preconditions;

/** Argument checks of the safe-parcelable types, handing on to Play services' {@link Preconditions}. */
public final class t7k {
    private t7k() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T h(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
