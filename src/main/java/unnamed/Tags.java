package unnamed;

/**
 * Shared media helpers; {@link #TAG} is the tag they log under.
 */
public final class Tags {
    public static final String TAG = "Util";

    private Tags() {
    }

    /** A value of zero stands for an unset value: it throws NullPointerException. */
    public static void check(int value) {
        if (value == 0) throw null;
    }
}
